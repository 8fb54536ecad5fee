package messages;

/**
 * A request for the account password that a payment gateway asks for.
 */
public final class PasswordRequest {
}
