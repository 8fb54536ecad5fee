/*
 * Forwards to ApiUtils under other names and adds no behaviour of its own.
 */
package helpers;

import app.api.ApiUtils;
import format.FieldPrinter;
import printing.PrintOptions;
import text.StringSink;

/** The names some messages use for ApiUtils' printing and error helpers. */
public final class MessageHelpers {
    private MessageHelpers() {}

    public static String mismatchMessage(Class cls, String text, Class other) {
        return ApiUtils.mismatchMessage(cls, text, other);
    }

    /**
     * The arguments pass through in the same order to startFieldsWithSeparator, so its handling of
     * each argument holds here too.
     */
    public static FieldPrinter startFieldSpaced(StringSink sink, String separator, StringSink target, PrintOptions options) {
        return ApiUtils.startFieldsWithSeparator(sink, separator, target, options);
    }
}
