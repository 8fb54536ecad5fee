package app.payment2;

import io.reactivex.rxjava3.functions.Function;

/**
 * A mapping function that emits the message only when the received value does not exceed the
 * threshold.
 */
public final class ThresholdGate implements Function {

    public final int mode;

    /**
     * The value to compare against.
     */
    public final int threshold;

    public final String message;

    /**
     * Constructor.
     *
     * @param threshold the value to compare against.
     */
    public ThresholdGate(int threshold, int mode, String message) {
        this.mode = mode;
        this.threshold = threshold;
        this.message = message;
    }

    @Override
    public final Object apply(Object data) {
        switch (mode) {
            case 0:
                // Emits the message when the value is at most the threshold, for example threshold
                // 4 with value 3 or 4; value 5 gives an empty result. Both modes behave the same.
                return threshold >= ((Integer) data).intValue() ? io.reactivex.rxjava3.core.i_2.m(message)
                        : io.reactivex.rxjava3.core.i_2.j();
            default:
                return threshold >= ((Integer) data).intValue() ? io.reactivex.rxjava3.core.i_2.m(message)
                        : io.reactivex.rxjava3.core.i_2.j();
        }
    }
}
