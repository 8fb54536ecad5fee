package progress;

/**
 * The progress a ProgressListener is told of (app.listener.ProgressListener.onProgress); no file
 * reads a member of it.
 */
public final class ProgressInfo {
}
