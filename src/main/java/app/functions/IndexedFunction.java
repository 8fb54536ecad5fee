package app.functions;

import java.util.HashSet;
import java.util.List;

import app.api.ApiPaymentAccount;
import app.api.DeletePaymentAccountMessage;
import app.api.PaymentAccountDeleteResult;

import io.reactivex.rxjava3.functions.Function;

/**
 * The card list's mapping functions, chosen by kind: 22 makes one result of the deletions' results
 * (the first that is not OK, else OK), 23 the deletion request of an account, 24 one batch of the
 * requests.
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
                return new DeletePaymentAccountMessage(((ApiPaymentAccount) value).paymentAccountId);
            default:
                return new HashSet((List) value);
        }
    }
}
