/*
 * Wraps an existing card as a labelled list row. The constructor copies the card's account id and
 * info into the base and keeps the label and payment method. It then gives the row a fresh
 * TripSummary whose id is built from the row's own id.
 */
package payments;

import api.Identifier;

import app.api.PaymentMethod;

import cards.PaymentCard;

import trip.TripSummary;

/**
 * A payment method as a row of the card list (and an item of the ladder's, the card a top-up
 * picks), labelled for the account it belongs to; as the card list's job (MultiActionHandler 23) its summary names that
 * account, which its delete is sent for.
 */
public final class PaymentMethodItem extends PaymentCard {
    public final String label;
    public final PaymentMethod paymentMethod;

    public PaymentMethodItem(PaymentCard card, String label, PaymentMethod paymentMethod) {
        super(card.accountId, card.info);
        this.label = label;
        this.paymentMethod = paymentMethod;
        summary = new TripSummary();
        // getId runs after super has set the account id and info, so the summary's id follows
        // whatever id the base derives from them.
        summary.id = Identifier.of(getId());
    }

    public final String getLabel() {
        return label;
    }
}
