/*
 * Wraps one CardItem, fixed at construction.
 */
package ri;

import app.cards2.CardItem;

/**
 * The saved card the top-up screen pays with.
 */
public final class SavedCard {
    public final CardItem card;

    public SavedCard(CardItem card) {
        this.card = card;
    }
}
