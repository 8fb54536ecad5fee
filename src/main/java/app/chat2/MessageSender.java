/*
 * Consumer that carries reactive stream events back into a ChatPresenter; kind chooses the
 * behaviour.
 */
package app.chat2;

import app.key.RouteKey;
import app.messages.ViewCommand;

import io.reactivex.rxjava3.functions.Consumer;

public final class MessageSender implements Consumer {
    public final int kind;
    public final ChatPresenter presenter;

    public MessageSender(ChatPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        ChatPresenter presenter = this.presenter;
        switch (kind) {
            case 0: {
                // Subscription started: show the progress indicator.
                presenter.postValue(ViewCommand.SHOW_PROGRESS, Boolean.TRUE);
                return;
            }
            default: {
                // Any non-zero kind treats the element as a RouteKey, adds it to the shown set,
                // keeps the larger timestamp and republishes.
                RouteKey xxRouteKey = (RouteKey) obj;
                presenter.messages.add(xxRouteKey);
                presenter.lastTimestamp = Math.max(presenter.lastTimestamp, xxRouteKey.resolveId(1).longValue());
                presenter.publishMessages();
                return;
            }
        }
    }
}
