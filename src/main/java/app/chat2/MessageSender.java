package app.chat2;

import app.key.RouteKey;
import app.messages.ViewCommand;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * One consumer class serving two roles picked by kind: 0 reacts to subscription start, any other
 * value handles an incoming message.
 */
public final class MessageSender implements Consumer {
    public final int kind;
    public final ChatPresenter presenter;

    public MessageSender(ChatPresenter ownerParam, int ownerParam2) {
        this.kind = ownerParam2;
        this.presenter = ownerParam;
    }

    @Override
    public final void accept(Object obj) {
        int ownerParam = this.kind;
        ChatPresenter ownerParam2 = this.presenter;
        switch (ownerParam) {
            case 0: {
                // Subscription started: show the progress indicator.
                ownerParam2.postValue(ViewCommand.SHOW_PROGRESS, Boolean.TRUE);
                return;
            }
            default: {
                // For kinds other than 0 the item must be a RouteKey, or this cast throws.
                RouteKey xxRouteKey = (RouteKey) obj;
                ownerParam2.messages.add(xxRouteKey);
                // Keeps lastTimestamp as the highest seen, so an older message arriving late never
                // moves it back.
                ownerParam2.lastTimestamp = Math.max(ownerParam2.lastTimestamp, xxRouteKey.resolveId(1).longValue());
                ownerParam2.publishMessages();
                return;
            }
        }
    }
}
