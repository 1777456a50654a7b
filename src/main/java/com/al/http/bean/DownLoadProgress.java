package com.al.http.bean;

/**
 * Progress of a file download: bytes written so far of the total (-1 when the length is unknown).
 */
public class DownLoadProgress {

    private long totalSize;
    private long downloadSize;
    private boolean complete;

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
