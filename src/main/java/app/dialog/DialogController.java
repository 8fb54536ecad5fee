package app.dialog;

import android.os.Handler;
import android.os.Looper;

import app.handlers.BasePresenter;

import ui.ScreenContext;

/**
 * The screen that shows the session's dialogs and the driver's settings switches.
 */
public abstract class DialogController extends BasePresenter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Resets the daily state at each local midnight. */
    public final Runnable midnightTask = new DelayedTask(this, 0);
    /** Refreshes the screen every minute. */
    public final Runnable periodicRefresh = new DelayedTask(this, 1);

    public DialogController(ScreenContext context) {
        super(context);
    }

    /** Called at each local midnight (midnightTask). */
    public abstract void resetDaily();

    /** Brings the screen up to date (every minute through periodicRefresh, and on events). */
    public abstract void refresh();
}
