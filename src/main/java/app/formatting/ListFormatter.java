/*
 * Builds one status line from the input's status and an optional note.
 */
package app.formatting;

import java.util.Locale;
import java.util.function.Function;

import app.messages2.OrderStatus;
import app.strings.CommonStrings;
import app.summary.SummaryInput;

import format.MoneyFormatter;

/**
 * A trip's status line: its status in words (FINISHED_PAID: "Finished paid"), followed by what the
 * note function makes of the input, when it makes a text; empty without a status.
 */
public final class ListFormatter {
    private ListFormatter() {
    }

    public static String format(SummaryInput input, Function note, CommonStrings texts, MoneyFormatter amounts) {
        // The input's own status wins; only when it is null is the summary's status read, so
        // input.summary must then be non-null.
        OrderStatus status = input.status != null ? input.status : input.summary.status;
        if (status == null) {
            return "";
        }
        // The enum name becomes lower-case words: FINISHED_PAID gives "finished paid", then the
        // first letter is raised to give "Finished paid".
        String words = status.name().replace('_', ' ').toLowerCase(Locale.US);
        String line = Character.toUpperCase(words.charAt(0)) + words.substring(1);
        Object extra = note.apply(input);
        // A null note leaves the status alone; otherwise the note follows after ", ".
        return extra == null ? line : line + ", " + extra;
    }
}
