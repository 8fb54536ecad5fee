package app.functions;

import java.util.HashSet;
import java.util.List;

import app.api.PaymentAccountDeleteResult;
import app.api.SetDefaultPaymentAccountMessage;

import messages.EntityId;

import payments.PaymentMethodItem;

import io.reactivex.rxjava3.functions.Function;

/**
 * The card list's mapping functions, chosen by kind: 22 makes one result of the deletions' results
 * (the first that is not OK, else OK), 23 the request that makes a selected card's account the
 * default (1109), 24 one batch of the requests.
 */
public final class IndexedFunction implements Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 22:
                for (Object result : (List) value) {
                    if (result != PaymentAccountDeleteResult.OK) {
                        return result;
                    }
                }
                return PaymentAccountDeleteResult.OK;
            case 23:
                EntityId account = new EntityId();
                account.id = Long.valueOf(((PaymentMethodItem) value).getId());
                return new SetDefaultPaymentAccountMessage(account);
            default:
                return new HashSet((List) value);
        }
    }
}
