/*
 * Keeps payment accounts from server updates in a map keyed by the account id as text, each key
 * holding a one-row collection built by item. Every real change, whether an add, a replacement or
 * a removal, emits the map's live values view on changes.
 */
package app.cardstore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import app.api.ApiCardAccount;
import app.api.ApiPaymentAccount;
import app.api.PaymentMethod;
import app.api.PaymentValidationStatus;
import app.format.CardFormatter;

import io.reactivex.rxjava3.subjects.h_2;

import listeners.PaymentAccountsListener;

import payments.PaymentMethodItem;

/**
 * The driver's stored payment accounts, grouped under their key (a collection of accounts each):
 * each card account the server sends (UpdatePaymentAccountsMessage, 1110) is kept under its
 * account's id as a payment method row, and the groups are sent on changes after each change; a
 * deleted account leaves its group.
 */
public final class CardStore implements PaymentAccountsListener {
    public final HashMap cardsByKey = new HashMap();
    public final h_2 changes = new h_2();

    @Override
    public final void onPaymentAccount(ApiPaymentAccount account) {
        // Keys are the id's decimal text, so the same account sent again replaces its earlier
        // group instead of adding a second one.
        String key = String.valueOf(account.paymentAccountId.id);
        if (account.status == PaymentValidationStatus.DELETED) {
            remove(key);
            return;
        }
        Collection group = new ArrayList();
        group.add(item(account));
        cardsByKey.put(key, group);
        // Emits the map's values view, not a copy, so readers also see later changes through it.
        changes.onNext(cardsByKey.values());
    }

    /** The account as a payment method row: its channel, status, card brand, last digits, expiry and name. */
    public static PaymentMethodItem item(ApiPaymentAccount account) {
        PaymentMethod method = new PaymentMethod();
        method.id = account.paymentType;
        method.validationStatus = account.status;
        // Only ACCEPTED and ACCEPTED_PENDING count as active; every other status leaves the method
        // inactive.
        method.active = account.status == PaymentValidationStatus.ACCEPTED
                || account.status == PaymentValidationStatus.ACCEPTED_PENDING;
        String label = account.paymentGatewayName;
        if (account instanceof ApiCardAccount) {
            ApiCardAccount card = (ApiCardAccount) account;
            method.brand = card.type;
            method.lastDigits = card.displayName;
            // Example: month 7 and a year whose last two digits are 31 give 0731 to the formatter;
            // a missing part or a one-digit year leaves expiry unset.
            if (card.expireMonth != null && card.expireYear != null && card.expireYear.length() >= 2) {
                String month = card.expireMonth.length() == 1 ? "0" + card.expireMonth : card.expireMonth;
                method.expiry = CardFormatter.formatExpiry(month + card.expireYear.substring(card.expireYear.length() - 2));
            }
            if (card.formattedName != null) {
                label = card.formattedName;
            }
        }
        return new PaymentMethodItem(cards.PaymentCard.of(account), label, method);
    }

    /** Drops the group under the key (its account was deleted). */
    public final void remove(String key) {
        // Emits only when a group was actually there, so deleting an unknown account sends
        // nothing.
        if (cardsByKey.remove(key) != null) {
            changes.onNext(cardsByKey.values());
        }
    }
}
