/*
 * Supplies a value chosen by kind: kind 2 an exception for a sign-in that cannot go ahead, kind 4
 * a prepared request after setting the helper's page url, and other kinds throw.
 */
package functions;

import io.reactivex.rxjava3.functions.Supplier;

import secure.ThreeDsHelper;

/**
 * The app's merged suppliers, one case per kind.
 */
public final class SwitchSupplier implements Supplier {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public SwitchSupplier(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Leaves target, first and second null, which suits only kinds that read none of them, such as
     * 2.
     */
    public SwitchSupplier(int kind) {
        this(null, null, null, kind);
    }

    @Override
    public final Object get() {
        switch (kind) {
            // The exception is returned, not thrown, and each call makes a new one.
            case 2:
                // PhoneVerificationPresenter.signIn: the sign-in's error when the processor cannot
                // authenticate (not connected, not connecting).
                return new IllegalStateException("Processor can't authenticate");
            case 4:
                // TopUpPresenter: the 3DS work; the helper shows the page at the url, then the
                // payment's status request (a Completable) is sent.
                ((ThreeDsHelper) target).pageUrl = (String) first;
                // The url is written before second is returned, so the helper already holds it
                // when the caller uses the request; target must be a ThreeDsHelper and first a
                // String.
                return second;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
