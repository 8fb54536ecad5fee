/*
 * Implements both Consumer and Function so that one class serves several kinds, with target cast
 * to whatever each kind needs.
 */
package androidx.fragment.app;

import app.analytics.Analytics;
import app.analytics.OrderTypeConsumer;
import app.core.KeyValueEntry;
import app.phoneverification.PhoneVerificationPresenter;
import app.trip.ActiveTripPresenter;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged lambdas under this shrunk name, chosen by kind: 0 ends the phone sign-in's
 * progress once its result comes; 2 tracks the bubble's order accept when it is sent; 3 hands the
 * in-app review on with the review info the Play Store gave; 8 hands the side menu's six latest
 * values to its combiner.
 */
public final class l_2 implements Consumer, Function {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) throws Throwable {
        // The accepted value is ignored: kind 0 clears the sending flag, and any other kind tracks
        // Bubble_AcceptOrder.
        switch (kind) {
            case 0:
                ((PhoneVerificationPresenter) target).setSendingCode(false);
                return;
            default:
                Analytics.trackEventWithProperties("Bubble_AcceptOrder", new OrderTypeConsumer((ActiveTripPresenter) target, 0));
        }
    }

    @Override
    public Object apply(Object value) throws Throwable {
        switch (kind) {
            case 3:
                // Kind 3 unwraps the entry and returns its value field.
                return ((KeyValueEntry) value).value;
            default: {
                Object[] values = (Object[]) value;
                if (values.length != 6) {
                    // Any kind other than 3 needs exactly six values. For example, five values
                    // throw "Array of size 6 expected but got 5".
                    throw new IllegalArgumentException("Array of size 6 expected but got " + values.length);
                }
                // The whole array is passed to target, which must be a Function.
                return ((Function) target).apply(values);
            }
        }
    }
}
