package app.profile.presenter;

import app.actions.ExitAction;
import app.actions.ExitEvent;

import app.cards2.TransactionAction;

import app.handlers.BasePresenter;

import app.mapping.EventMapper;

import ui.ScreenContext;

import app.presentation.contract.ActionRouter;
import app.presentation.contract.RouterDelegate;
import app.presentation.contract.ViewEvent;

import app.presentation.screen.MultiScreenPresenter;

import app.transactions.Transaction;

/**
 * Closes the screen on an exit event and shows the held transaction each time the screen resumes.
 */
public final class ProfilePresenter extends BasePresenter {
    public final Transaction navigator;

    public ProfilePresenter(ScreenContext context, Transaction navigator) {
        super(context);
        this.navigator = navigator;
        eventMapper = new EventMapper(15);
    }

    @Override // app.handlers.BasePresenter
    public final void onEvent(ViewEvent event) {
        // Casts every incoming event to ExitEvent, so any other event type throws
        // ClassCastException.
        if (((ExitEvent) event).action == ExitAction.EXIT) {
            close();
        }
    }

    @Override // app.handlers.BasePresenter
    public final void onResume() {
        super.onResume();
        // Runs after the base resume on every resume, not just the first one.
        navigate(TransactionAction.SHOW_TRANSACTION, this.navigator);
    }

    @Override // app.handlers.BasePresenter
    public final ActionRouter createAction(RouterDelegate delegate) {
        return new MultiScreenPresenter(delegate, 10);
    }
}
