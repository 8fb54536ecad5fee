/*
 * Acts as an RxJava Function whose behaviour is picked by kind. Any kind other than 1 fails when
 * applied, not when constructed.
 */
package review;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged lambdas of the store review prompt: the case is chosen by kind.
 */
public final class ReviewDecision implements Function {
    public final int ordersCount;
    public final int kind;
    public final Object captured;

    public ReviewDecision(int ordersCount, int kind, Object captured) {
        this.ordersCount = ordersCount;
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            // value must be an Integer threshold; ordersCount 5 with threshold 5 gives
            // Maybe.just(captured), with threshold 6 Maybe.empty().
            case 1:
                // The answer passes once the driver has done at least the threshold's orders.
                return ordersCount >= ((Integer) value).intValue() ? Maybe.just(captured) : Maybe.empty();
            default:
                throw new IllegalStateException("no function " + kind);
        }
    }
}
