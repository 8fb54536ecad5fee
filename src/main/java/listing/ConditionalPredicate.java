/*
 * Filters pick-list rows by a search pattern, and the kind picks how the pattern is compared.
 */
package listing;

import java.util.Locale;
import java.util.function.Predicate;

/**
 * Matches list rows against a search pattern: kind 0 (a number) by the start of the row's code,
 * kind 1 (text) by the row's title containing it, ignoring case.
 */
public final class ConditionalPredicate implements Predicate<ListItem> {
    public final String pattern;
    public final int kind;

    public ConditionalPredicate(String pattern, int kind) {
        this.pattern = pattern;
        this.kind = kind;
    }

    @Override
    public boolean test(ListItem item) {
        // Any kind other than 0 falls through to the title match, and a null code or title never
        // matches.
        if (kind == 0) {
            return item.code != null && item.code.startsWith(pattern);
        }
        // Only this branch trims and lowercases the pattern, so kind 0 compares it exactly as
        // given. For example, pattern " Ab" becomes "ab" and matches the title "Cab".
        return item.title != null && item.title.toLowerCase(Locale.ROOT).contains(pattern.trim().toLowerCase(Locale.ROOT));
    }
}
