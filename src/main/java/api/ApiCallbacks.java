/*
 * Consumer whose only handled kind, 24, stores the received promo code as the promo presenter's
 * model.
 */
package api;

import java.util.function.Consumer;

import orders.PromoCode;
import promo.PromoPresenter;

/**
 * The app's merged callbacks, by kind: 24 makes a promo code the promo presenter's model.
 */
public final class ApiCallbacks implements Consumer {
    public final int kind;
    public final Object target;

    public ApiCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Any other kind throws IllegalStateException naming that kind, rather than being silently
        // ignored.
        if (kind != 24) {
            throw new IllegalStateException("kind " + kind);
        }
        ((PromoPresenter) target).model = (PromoCode) value;
    }
}
