/*
 * Gives the card store's current groups as a list.
 */
package app.cards;

import app.cardstore.CardStore;

import java.util.ArrayList;

/**
 * The driver's cards as the card store keeps them (the accounts the server sent, 1110).
 */
public final class CardRepository {
    public final CardStore store;

    public CardRepository(CardStore store) {
        this.store = store;
    }

    /**
     * A new list over the map's values: a snapshot of groups, each a collection of rows, that
     * later store changes do not alter.
     */
    public final ArrayList cards() {
        return new ArrayList(store.cardsByKey.values());
    }
}
