/*
 * Picks the attempts word from the localized strings: a count of exactly 1 takes attemptOne, and
 * every other count, 0 and negatives included, takes attemptOther.
 */
package fe;

import locale.LocalizedStrings;

/**
 * The word a number of attempts takes: one attempt, any other number attempts.
 */
public final class StringProvider {
    public final LocalizedStrings strings;

    public StringProvider(LocalizedStrings strings) {
        this.strings = strings;
    }

    public String forCount(int count) {
        return count == 1 ? strings.attemptOne() : strings.attemptOther();
    }
}
