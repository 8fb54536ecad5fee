/*
 * Normalizes a typed amount so that it parses as a number: it trims the text and turns a decimal
 * comma into a point.
 */
package app.handler;

import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged input mappers; the number picks the case: 11 reads the top-up amount field's
 * text as a number's text (trimmed, a decimal comma taken as a point).
 */
public final class InputMapper implements Function {
    public final int kind;
    public final Object field;

    public InputMapper(int kind, Object field) {
        this.kind = kind;
        this.field = field;
    }

    @Override
    public Object apply(Object text) {
        // String.valueOf makes a null input the text "null". For example, " 12,50 " becomes
        // "12,50" after the trim and "12.50" after the replace.
        return String.valueOf(text).trim().replace(',', '.');
    }
}
