package payments;

import api.Identifier;

import app.api.PaymentMethod;
import app.ladder.LadderItem;

import trip.TripDetails;
import trip.TripSummary;

/**
 * A payment method as a row of the card list (and an item of the ladder's), labelled for the
 * account it belongs to; as the card list's job (MultiActionHandler 23) its summary names that
 * account, which its delete is sent for.
 */
public final class PaymentMethodItem extends TripDetails implements LadderItem {
    public final String accountId;
    public final String label;
    public final PaymentMethod paymentMethod;

    public PaymentMethodItem(String accountId, String label, PaymentMethod paymentMethod) {
        this.accountId = accountId;
        this.label = label;
        this.paymentMethod = paymentMethod;
        summary = new TripSummary();
        summary.id = Identifier.of(accountId);
    }

    @Override
    public final String getId() {
        return accountId;
    }

    public final String getLabel() {
        return label;
    }
}
