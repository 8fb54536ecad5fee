/*
 * Maps a field's text by removing every character that is not a digit, as an RxJava function.
 */
package gc;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a screen field's text before it becomes an action, chosen by kind: 7 keeps the digits of a
 * national phone number.
 */
public final class FieldMapper implements Function {
    public final int kind;
    public final Object owner;

    public FieldMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object text) {
        // null gives "" and "(12) 34-5" gives "12345"; the result is never null.
        return text == null ? "" : text.toString().replaceAll("[^0-9]", "");
    }
}
