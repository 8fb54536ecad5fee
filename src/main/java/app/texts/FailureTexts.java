/*
 * Gives a failure dialog's title and message from the errorTitle and errorMessage entries of the
 * localized strings; the private constructor blocks instances.
 */
package app.texts;

import app.failures.Failure;

import locale.LocalizedStrings;

/**
 * How a form's dialog tells of a failure: its title and message.
 */
public final class FailureTexts {
    private FailureTexts() {
    }

    public static String title(Failure failure, LocalizedStrings strings) {
        return strings.errorTitle();
    }

    public static String message(Failure failure, LocalizedStrings strings) {
        return strings.errorMessage();
    }
}
