/*
 * BiConsumer that removes key i from the store's entries when the paired value's paymentAccountId
 * equals the token.
 */
package cardcache;

import java.util.function.BiConsumer;

import messages.EntityId;

import app.api.ApiPaymentAccount;
import app.api.ApplePayAccount;

public final class RemoveByTokenConsumer implements BiConsumer<EntityId, ApiPaymentAccount> {

    public final EntityId token;
    public final CardEntryStore owner;

    public RemoveByTokenConsumer(CardEntryStore boom, EntityId apa) {
        owner=boom;
        token = apa;
    }
    @Override
    public final void accept(EntityId i, ApiPaymentAccount a) {
        // Values must be ApplePayAccount, or the cast throws ClassCastException; a null
        // paymentAccountId throws on equals.
        ApplePayAccount apa = (ApplePayAccount) a;
        if (apa.paymentAccountId.equals(token)) {
            owner.entries.remove(i);
        }
    }

}
