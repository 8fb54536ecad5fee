/*
 * Listener that receives ProgressInfo through onProgress.
 */
package app.listener;

import progress.ProgressInfo;

public interface ProgressListener extends BaseListener {
    void onProgress(ProgressInfo progressInfo);
}
