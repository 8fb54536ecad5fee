package events;

/**
 * The kinds of payment event. The code names none of them.
 */
public enum PaymentEventType {
}
