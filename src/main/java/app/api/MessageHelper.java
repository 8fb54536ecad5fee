/*
 * Two static aliases that forward their arguments unchanged to ApiUtils, so callers using these
 * names get exactly ApiUtils' field-separator printer and mismatch text.
 */
package app.api;

import format.FieldPrinter;
import printing.PrintOptions;
import text.StringSink;

/** The names some messages use for ApiUtils' printing and error helpers. */
public final class MessageHelper {
    private MessageHelper() {}

    public static FieldPrinter appendSeparator(StringSink sink, String separator, StringSink target, PrintOptions options) {
        return ApiUtils.startFieldsWithSeparator(sink, separator, target, options);
    }

    public static String join(Class cls, String text, Class other) {
        return ApiUtils.mismatchMessage(cls, text, other);
    }
}
