/*
 * Describes a card as a trip-details item that the picker lists by id: the account id identifies
 * it and Info carries its terms. of builds one from a server account and takes the CVV flag only
 * from card accounts.
 */
package cards;

import app.api.ApiCardAccount;
import app.api.ApiPaymentAccount;
import app.api.Money;
import app.ladder.LadderItem;

import messages.EntityId;

import trip.TripDetails;

/**
 * A payment card the driver tops up the wallet with: its payment account and the card's terms; as
 * an item of the card picker (app.dispatch.LadderPresenter, a payments.PaymentMethodItem), known by
 * its account's id.
 */
public class PaymentCard extends TripDetails implements LadderItem {
    public final EntityId accountId;
    public final Info info;

    public PaymentCard(EntityId accountId, Info info) {
        this.accountId = accountId;
        this.info = info;
    }

    /** The card of a payment account the server sent (1110): a top-up asks for the CVV if the card says so. */
    public static PaymentCard of(ApiPaymentAccount account) {
        // A fresh Info has a null fee, so cards made here carry no fee.
        Info info = new Info();
        // Accounts that are not an ApiCardAccount get cvvRequired false.
        info.cvvRequired = account instanceof ApiCardAccount && ((ApiCardAccount) account).cvvRequired;
        return new PaymentCard(account.paymentAccountId, info);
    }

    @Override
    public String getId() {
        // The id's value as a string, so an id of 42 becomes "42".
        return String.valueOf(accountId.id);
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
