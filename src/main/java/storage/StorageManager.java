package storage;

/**
 * The folder downloads are saved in (set by LccApplication). Owned by INFRA-BASE (issue 5): this
 * copy only lets com.al.http's DownloadSubscriber compile until that one lands; keep theirs.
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
