/*
 * An RxJava Function whose mapping is chosen by kind at construction; only kind 2 is handled.
 */
package app.wallet;

import io.reactivex.rxjava3.functions.Function;

import walletui.WalletItem;

/**
 * The credit info screen's merged mappers, one case per kind.
 */
public final class CreditInfoMapper implements Function {
    public final int kind;

    public CreditInfoMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // Any other kind is only detected when the first value arrives, and it then throws
        // IllegalStateException.
        switch (kind) {
            case 2:
                // A tapped menu entry gives its section.
                return ((WalletItem) value).section;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
