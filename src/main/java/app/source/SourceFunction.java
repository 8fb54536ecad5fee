/*
 * Turns a source's answer into a Maybe; kind picks the mapping, and only 0 is handled.
 */
package app.source;

import app.settings.TimeSetupPresenter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged mappings of a source's answers, by number. 0: the time input that closed
 * (TimeSetupPresenter) as the minutes it set, none when it was left without a time.
 */
public final class SourceFunction implements Function {
    public final int kind;

    public SourceFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                // value must be a TimeSetupPresenter or the cast throws; its selectedTime is what
                // the Maybe is built from.
                return Maybe.o(((TimeSetupPresenter) value).selectedTime);
            default:
                // Any other kind fails at the first answer, not at construction.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
