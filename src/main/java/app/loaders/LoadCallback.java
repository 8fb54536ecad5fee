/*
 * An Rx Consumer that checks a loaded AccountInfoState against the gateway ids that were asked
 * for, logging one warning per missing id through the loader's log.
 */
package app.loaders;

import app.order.AccountInfoState;
import app.payment2.CardListLoader;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Case 19: warns of each payment gateway asked for whose add-card info the server did not send.
 */
public final class LoadCallback implements Consumer {
    public final CardListLoader loader;
    public final int kind;
    public final List ids;

    public LoadCallback(CardListLoader loader, int kind, List ids) {
        this.loader = loader;
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public void accept(Object state) {
        // With no ids there is nothing to check.
        if (ids == null) {
            return;
        }
        for (Object id : ids) {
            // state must be an AccountInfoState. For example, ids a and b with only a in infoById
            // produce one warning, for b.
            if (!((AccountInfoState) state).infoById.containsKey(id)) {
                loader.log.warn("No add-card info for payment gateway " + id);
            }
        }
    }
}
