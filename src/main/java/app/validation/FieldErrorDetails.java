/*
 * Holds the server's text for one field error. ValidationTexts falls back to the app's own text
 * when message is null.
 */
package app.validation;

/**
 * The details of a field error: the server's own text for it, or null.
 */
public final class FieldErrorDetails {
    public final String message;

    public FieldErrorDetails(String message) {
        this.message = message;
    }
}
