package cards;

import app.api.Money;

import messages.EntityId;

/**
 * A payment card the driver tops up the wallet with: its payment account and the card's terms.
 */
public final class PaymentCard {
    public final EntityId accountId;
    public final Info info;

    public PaymentCard(EntityId accountId, Info info) {
        this.accountId = accountId;
        this.info = info;
    }

    /**
     * The card's terms: the fee a top-up costs (null when there is none) and whether a top-up asks
     * for the CVV.
     */
    public static final class Info {
        public Money fee;
        public boolean cvvRequired;
    }
}
