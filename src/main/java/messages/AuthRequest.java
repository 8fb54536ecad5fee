/*
 * An immutable holder for a joined sign-in string, set once by the constructor.
 */
package messages;

/**
 * A sign-in with an account's token (account type and token as util.Utils.combine joins them).
 */
public final class AuthRequest {
    public final String value;

    public AuthRequest(String value) {
        this.value = value;
    }
}
