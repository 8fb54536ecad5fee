/*
 * Chooses which text a field error shows to the user.
 */
package app.validation.texts;

import app.validation.FieldError;
import app.validation.FieldErrorDetails;

import locale.LocalizedStrings;

/**
 * The text of a field error: the server's own text when its details give one, else the app's.
 */
public final class ValidationTexts {
    private ValidationTexts() {
    }

    public static String describe(LocalizedStrings strings, FieldError code, FieldErrorDetails details) {
        // Null details and a null message both fall back to strings.invalidValue(). A server
        // message that is present, even an empty one, is returned as it is.
        return details != null && details.message != null ? details.message : strings.invalidValue();
    }
}
