/*
 * Provides dispatchers that post their tasks to the main thread's queue through one shared
 * Handler.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.Dispatcher;

/**
 * Gives presenters a dispatcher that runs its tasks on the main thread.
 */
public final class HandlerModule {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Dispatcher provideDispatcher() {
        // Each call builds a new Dispatcher, but all of them post through this one Handler.
        return new Dispatcher(handler::post);
    }
}
