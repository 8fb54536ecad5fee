/*
 * Builds an IllegalStateException on demand, with its message made from the pattern and its
 * arguments.
 */
package errors;

import app.log.BaseLogger;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Supplies the error of a failed completable, its message formatted from a pattern and its
 * arguments.
 */
public final class FormattedErrorSupplier implements Supplier {
    public final String pattern;
    public final int kind;
    public final Object[] args;

    public FormattedErrorSupplier(String pattern, int kind, Object[] args) {
        this.pattern = pattern;
        this.kind = kind;
        this.args = args;
    }

    @Override
    public Object get() {
        // The result is typed as Object rather than Throwable, and each call formats the message
        // again and builds a new exception.
        return new IllegalStateException(BaseLogger.format(pattern, args));
    }
}
