/*
 * Carries only the error's numeric code, final and set once.
 */
package dialogs;

/**
 * A phone verification error the screen shows, by its code (3 is shown on the phone number
 * field, the others in a dialog).
 */
public final class ErrorMessage {
    public final int code;

    public ErrorMessage(int code) {
        this.code = code;
    }
}
