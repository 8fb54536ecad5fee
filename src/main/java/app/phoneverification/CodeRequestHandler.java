package app.phoneverification;

import rx.RxUtils;

/**
 * Sends a screen's verification code request (start) unless the screen has stopped it; a failed
 * request is handed to onRequestFailed.
 */
public abstract class CodeRequestHandler {
    public io.reactivex.rxjava3.disposables.c_2 disposable;
    public boolean stopped;

    public abstract io.reactivex.rxjava3.core.i_2 requestCode(String filter);

    public abstract void onRequestFailed();

    /** A failed request whose reason is known; by default it fails as any other. */
    public void handleError(requests.RequestFailure reason) {
        onRequestFailed();
    }

    public final void start() {
        if (stopped) {
            return;
        }
        RxUtils.dispose(disposable);
        disposable = requestCode(null).subscribe(value -> { }, error -> {
            if (!stopped) {
                onRequestFailed();
            }
        });
    }
}
