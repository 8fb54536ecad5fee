/*
 * A Handler bound to the main looper, so work posted to it runs on the main thread, whichever
 * thread created it.
 */
package ui;

import android.os.Handler;
import android.os.Looper;

/**
 * The component's UI handler binding: a Handler on the main thread.
 */
public final class UiHandler extends Handler {

    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
