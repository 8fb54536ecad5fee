/*
 * Presents one piece of wallet transaction info: the value passed to the constructor is sent as
 * SHOW_TRANSACTION once the screen starts, and an EXIT event calls close().
 */
package app.profile.presenter;

import app.actions.ExitAction;
import app.actions.ExitEvent;

import app.cards2.TransactionAction;

import app.presentation.PresenterBase;

import query.SwitchBiFunction;

import app.screens.ScreenArgs;

import app.events.EventMapper;
import app.events.EventSource;
import app.events.ScreenEvent;

import app.presentation.screen.MultiScreenPresenter;

import app.messages2.WalletTransactionInfo;

public final class ProfilePresenter extends PresenterBase {
    public final WalletTransactionInfo navigator;

    public ProfilePresenter(ScreenArgs context, WalletTransactionInfo navigator) {
        super(context);
        this.navigator = navigator;
        config = new SwitchBiFunction(15);
    }

    @Override
    public final void onEvent(ScreenEvent event) {
        // Every event is cast to ExitEvent, so any other event class throws; exit types other than
        // EXIT are ignored.
        if (((ExitEvent) event).type == ExitAction.EXIT) {
            close();
        }
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        sendValue(TransactionAction.SHOW_TRANSACTION, this.navigator);
    }

    @Override
    public final EventMapper createEventMapper(EventSource delegate) {
        return new MultiScreenPresenter((events.ScreenHost) delegate, 10);
    }
}
