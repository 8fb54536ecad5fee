/*
 * An abstract BasePresenter that adds only a public statusSubscription slot, which is null until a
 * subclass stores a Disposable in it.
 */
package app.driverstatus;

import app.handlers.BasePresenter;

import io.reactivex.rxjava3.disposables.Disposable;

import ui.ScreenContext;

/**
 * The driver status screen: one online state change runs at a time.
 */
public abstract class DriverStatusPresenter extends BasePresenter {
    public Disposable statusSubscription;

    public DriverStatusPresenter(ScreenContext context) {
        super(context);
    }
}
