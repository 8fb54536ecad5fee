/*
 * Acts on the list object given at construction, choosing the action by the kind fixed then; only
 * kind 15 is handled.
 */
package listeners;

import cardlistui.CardListAdapter;
import io.reactivex.rxjava3.functions.Consumer;
import widgets.CardListComponent;

/**
 * The app's merged lambdas taking a value for a list, chosen by kind.
 */
public final class ListConsumers implements Consumer {
    public final int kind;
    public final Object list;

    public ListConsumers(int kind, Object list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 15: {
                // Someone listens to the card list's deletes (value is the subscription): rows can
                // be swiped aside from now on.
                CardListComponent cardList = (CardListComponent) list;
                // The flag is set first, so it holds even when the controller is not a
                // CardListAdapter. When it is one, swipe is switched on at once. The value itself
                // is never read.
                cardList.swipeEnabled = true;
                if (cardList.getController() instanceof CardListAdapter) {
                    ((CardListAdapter) cardList.getController()).enableSwipe();
                }
                return;
            }
            default:
                // Any other kind throws on the first value.
                throw new IllegalStateException("no consumer " + kind);
        }
    }
}
