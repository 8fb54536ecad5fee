/*
 * Base of presenters that edit the driver's profile. updateDriverProfile always sends the profile,
 * and adds the account and settings messages when they are given. It shows progress while the
 * update runs. On success it calls setDriverMode(true), which records completion, emits the
 * presenter and finishes. On error it hides progress and reports status(null). The update is kept
 * in disposables, so finishing cancels one still running.
 */
package app.handlers;

import args.ScreenArgs;
import app.events.ScreenEvent;
import app.handler.OrderChannelController;
import app.images.ImageData;
import app.messages2.DriverProfile;
import app.screen.ViewModel;
import app.screen.ViewState;
import io.reactivex.rxjava3.disposables.Disposable;
import messages.ObsoleteUpdateState;
import protocol.Message;

/**
 * Base of the presenters that edit the driver's profile (app.dispatch.VehicleEditor): made with
 * their screen's arguments (which give the host, as to a card screen's controller), they read the
 * profile from the session controller (channel), save a changed copy with updateDriverProfile
 * (showing progress meanwhile, and a failure through status) and end with setDriverMode, whose
 * flag (completed: the driver saved) the flow that started them reads from their result.
 */
public abstract class BaseProfilePresenter extends BasePresenter implements app.rx.Message {
    public Disposable updateDisposable;
    public boolean completed;

    public BaseProfilePresenter(ScreenArgs context) {
        super(context);
        // The host comes from the screen arguments and is set once the base constructor has run.
        host = context.host();
    }

    public final OrderChannelController channel() {
        // The session must be an OrderChannelController, or the cast throws ClassCastException.
        return (OrderChannelController) session();
    }

    public abstract void setImage(ImageData image);

    /** The image the driver picked on the page (app.views.BaseDialogActivity) is the one edited. */
    @Override
    public final void deliver(app.messaging.MessageHandler handler) {
        // The delivered handler must be an ImageData, or the cast throws ClassCastException.
        setImage((ImageData) handler);
    }

    public abstract ViewModel createViewModel(ViewState state);

    public abstract void handleEvent(ScreenEvent event);

    /** Shows that saving failed: the server's reason, or null when the update did not get through. */
    public abstract void status(ObsoleteUpdateState state);

    /** The base shows no indicator of its own. */
    public void setShowProgress(boolean show) {
    }

    /**
     * Leaves editing: completed says whether the driver saved; the editor is its own result and
     * its screen closes.
     */
    public final void setDriverMode(boolean completed) {
        this.completed = completed;
        resultSubject.onNext(this);
        finish();
    }

    /**
     * Sends the changed profile, and the account and settings messages given with it, to the
     * server; once they are out editing ends as completed, and a failure is shown through status.
     */
    public final void updateDriverProfile(DriverProfile profile, Message account, Message settings) {
        OrderChannelController channel = channel();
        // The profile message is always part of the update. Account and settings join it through c
        // only when they are non-null, so with both null the update is the profile alone.
        io.reactivex.rxjava3.core.a_2 update = channel.sendMessage(profile);
        if (account != null) {
            update = update.c(channel.sendMessage(account));
        }
        if (settings != null) {
            update = update.c(channel.sendMessage(settings));
        }
        // Progress is shown before subscribing and hidden in both outcomes.
        setShowProgress(true);
        updateDisposable = update.subscribe(() -> {
            setShowProgress(false);
            setDriverMode(true);
        }, error -> {
            setShowProgress(false);
            // A failed send carries no server state, hence status(null).
            status(null);
        });
        // Kept in disposables, so finish disposes an update still in flight.
        disposables.add(updateDisposable);
    }
}
