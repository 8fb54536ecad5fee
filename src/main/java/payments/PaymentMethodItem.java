package payments;

import app.api.PaymentMethod;
import app.ladder.LadderItem;

/**
 * A payment method as a row of the card list (and an item of the ladder's), labelled for the
 * account it belongs to.
 */
public final class PaymentMethodItem implements LadderItem {
    public final String accountId;
    public final String label;
    public final PaymentMethod paymentMethod;

    public PaymentMethodItem(String accountId, String label, PaymentMethod paymentMethod) {
        this.accountId = accountId;
        this.label = label;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final String getId() {
        return accountId;
    }

    public final String getLabel() {
        return label;
    }
}
