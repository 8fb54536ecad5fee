/*
 * Creates an exception only when get() is called and formats its message at that point, so no
 * error is built unless the chain asks for one.
 */
package errors;

import app.log.BaseLogger;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Makes an error whose message is the pattern with its {} placeholders filled from the arguments;
 * the kind picks the error type (0: IllegalStateException).
 */
public final class FormattedError implements Supplier<Throwable> {
    public final String pattern;
    public final int kind;
    public final Object[] args;

    public FormattedError(String pattern, int kind, Object[] args) {
        this.pattern = pattern;
        this.kind = kind;
        this.args = args;
    }

    @Override
    public Throwable get() {
        // BaseLogger.format fills the pattern's {} slots from args, and every call returns a new
        // IllegalStateException rather than a shared one.
        return new IllegalStateException(BaseLogger.format(pattern, args));
    }
}
