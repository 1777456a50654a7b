package callback;

/**
 * Listener a ProgressRequestBody is built with; the body does not call it.
 */
public interface ProgressListener {
}
