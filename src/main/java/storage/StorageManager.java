package storage;

/**
 * Holds the folder downloads are written to. Writers (getRootPath) and readers (getDownloadDir)
 * see the same folder, the one LccApplication sets at start.
 */
public class StorageManager {
    private static final StorageManager instance = new StorageManager();
    private String downloadPath;

    public static StorageManager getInstance() {
        return instance;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getDownloadDir() {
        return downloadPath;
    }

    public String getRootPath() {
        return downloadPath;
    }
}
