/*
 * Abstract base that holds the home screen's single running task and a busy flag; setBusy only
 * stores the flag, and nothing here reacts to it.
 */
package app.driver;

import app.handlers.BasePresenter;

import io.reactivex.rxjava3.disposables.Disposable;

import ui.ScreenContext;

/**
 * The driver's home screen: at most one task runs at a time, and the screen is busy meanwhile.
 */
public abstract class DriverHomePresenter extends BasePresenter {
    /**
     * The one task that may run at a time; null until a task has been set.
     */
    public Disposable activeTask;
    public boolean busy;

    public DriverHomePresenter(ScreenContext context) {
        super(context);
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
