package app.api;

/**
 * Represents possible reasons for the failure of payment initiation
 */
public enum PaymentFailureReason {
	/**
	 * Insufficient funds to perform the payment
	 */
	INSUFFICIENT_FUNDS(1),
	/**
	 * Payment amount higher than withdrawal limit
	 */
	WITHDRAWAL_LIMIT_EXCEEDED(2),
	/**
	 * Incorrect card details entered
	 */
	INCORRECT_CARD_DETAILS(3),
	/**
	 * 3D Secure is required
	 */
	THREE_D_SECURE_REQUIRED(4),
	/**
	 * Card type is not supported
	 */
	UNSUPPORTED_CARD_TYPE(5),
	/**
	 * Encryption key is outdated
	 */
	ENCRYPTION_KEY_STALE(6)
	;
	PaymentFailureReason(int c) {
		code = c;
	}
	/**
	 * The code is the wire value, numbered from 1 with no gaps.
	 */
	public final int code;
}
