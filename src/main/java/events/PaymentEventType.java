package events;

/**
 * The kinds of payment event.
 */
public enum PaymentEventType {
    
}
