package app.source;

import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged mappings of a source's answers, by number. 0: a time in ms as whole minutes.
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
                return (int) (((Number) value).longValue() / 60000L);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
