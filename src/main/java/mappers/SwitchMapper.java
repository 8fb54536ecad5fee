/*
 * An RxJava mapper whose behaviour is chosen by kind; only kind 9 is handled.
 */
package mappers;

import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged mappers under this name, chosen by kind: 9 the number the phone verifier gave
 * as an international number (with its leading "+").
 */
public final class SwitchMapper implements Function {
    public final int kind;

    public SwitchMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 9:
                String number = (String) value;
                // The value must be a non-null String, and a plus is added only when missing. For
                // example, "123" becomes "+123", while "+123" stays as it is.
                return number.startsWith("+") ? number : "+" + number;
            default:
                throw new IllegalStateException("no mapper " + kind);
        }
    }
}
