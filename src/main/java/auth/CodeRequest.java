/*
 * Immutable record of which verification code type was requested, read through getType.
 */
package auth;

/**
 * A verification code request the phone screen made: its type (types.RequestTypes: 1 an SMS,
 * 2 a missed call).
 */
public final class CodeRequest {
    public final int type;

    public CodeRequest(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
