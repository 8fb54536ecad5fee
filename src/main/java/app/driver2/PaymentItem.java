package app.driver2;

/**
 * A row of the payment details list (its holder shows one item's name and value).
 */
public interface PaymentItem {
}
