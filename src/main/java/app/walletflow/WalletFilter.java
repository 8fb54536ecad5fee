/*
 * An RxJava Function that reduces a flow's result to a Boolean.
 */
package app.walletflow;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the result of a wallet flow, chosen by kind. Kind 3 (a payment account's flow): whether it
 * ended in success, a result of true; anything else is false.
 */
public final class WalletFilter implements Function {
    public final int kind;

    public WalletFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object result) {
        switch (kind) {
            default:
                // Every kind takes this branch: only Boolean.TRUE maps to true, while null, false
                // and other objects map to false.
                return Boolean.TRUE.equals(result);
        }
    }
}
