package callback;

/**
 * Told by a ProgressRequestBody how far its upload has come, at most every 100 ms and at the end.
 */
public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}
