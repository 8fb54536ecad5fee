/*
 * Looks up a verification error's title and message in the localized strings by the error's code.
 * Both methods read only error.code, so errors that share a code show the same texts.
 */
package t5;

import dialogs.ErrorMessage;
import locale.LocalizedStrings;

/**
 * The title and message of a phone verification error, by its code.
 */
public final class ConditionsTexts {
    private ConditionsTexts() {
    }

    public static String title(ErrorMessage error, LocalizedStrings strings) {
        return strings.verificationErrorTitle(error.code);
    }

    public static String message(ErrorMessage error, LocalizedStrings strings) {
        return strings.verificationErrorMessage(error.code);
    }
}
