/*
 * Supplier that builds the child presenter for a CardsLoader from the cards list, the model and
 * the loader's host, choosing by kind.
 */
package app.loading;

import app.dispatch.LadderPresenter;

import com.google.android.gms.internal.measurement.l3;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Makes the child a CardsLoader runs; kind picks it. 0: the card picker (LadderPresenter) for the
 * cards, with the cards' model, in the loader's host, none picked yet.
 */
public final class LoadCardsTask implements Supplier {
    public final CardsLoader loader;
    public final ArrayList cards;
    public final l3 model;
    public final int kind;

    public LoadCardsTask(CardsLoader loader, ArrayList cards, l3 model, int kind) {
        this.loader = loader;
        this.cards = cards;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Only kind 0 builds anything; every other kind falls through to return null.
        switch (kind) {
            case 0:
                // A new presenter is made on every get call, and its third constructor argument is
                // always null here.
                return new LadderPresenter(loader.host, cards, null, model);
        }
        return null;
    }
}
