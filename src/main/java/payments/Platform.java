/*
 * Keeps one Handler on the main Looper, so work posted through getHandler runs on the main thread.
 */
package payments;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread a presenter posts its delayed work to.
 */
public final class Platform {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Handler getHandler() {
        return handler;
    }
}
