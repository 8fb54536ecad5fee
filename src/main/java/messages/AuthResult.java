/*
 * Sign-in outcomes, each with a fixed code on the wire. The codes skip 6 and jump to 500 for
 * SERVER_ERROR, so a constant's code and its ordinal differ.
 */
package messages;

/**
 * AuthResult as the messages carry it: each constant with its code on the wire.
 */
public enum AuthResult {
    NO_REGISTRATION(1),
    ALREADY_REGISTERED(2),
    AUTH_ACCESS_DENIED(3),
    PUBLIC_REGISTRATION_IS_NOT_ALLOWED(4),
    PROFILE_ACCESS_DENIED(5),
    REDIRECT_TO_ANOTHER_APP(7),
    SERVER_ERROR(500);

    /**
     * Always use this code on the wire, not ordinal(): SERVER_ERROR has ordinal 6 but code 500.
     */
    public final int code;

    AuthResult(int code) {
        this.code = code;
    }
}
