/*
 * Wraps one ApiCardAccount; getGroup reads its formattedName, so cards with equal names fall into
 * one group.
 */
package cards;

import app.api.ApiCardAccount;

/**
 * A payment card the driver's account holds, as the card registry keeps it.
 */
public class CardItem {
    public final ApiCardAccount card;

    public CardItem(ApiCardAccount card) {
        this.card = card;
    }

    /**
     * The group the card is listed under: one card added to several payment gateways is shown
     * once, under its formatted name.
     */
    public String getGroup() {
        return card.formattedName;
    }
}
