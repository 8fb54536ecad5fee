/*
 * One Consumer type serving several cases chosen by kind. Kind 1 asks the supplier for a value and
 * appends its text to the StringSink passed in.
 */
package app.wrappers;

import java.util.function.Consumer;
import java.util.function.Supplier;

import text.StringSink;

/**
 * The app's merged lambdas of this name; the number picks the case. 1: writes the text the
 * supplier gives as a log message (ActionConsumer's error report).
 */
public final class SupplierWrapper implements Consumer {
    public final int kind;
    public final Supplier supplier;

    public SupplierWrapper(int kind, Supplier supplier) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public void accept(Object sink) {
        switch (kind) {
            case 1:
                ((StringSink) sink).append(String.valueOf(supplier.get()));
                return;
            default:
                // Any other kind fails on first use, with the kind in the message.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
