package app.api;

/**
 * A driver's payment method: its id, card brand and last digits, whether it is active, and where
 * its validation stands.
 */
public final class PaymentMethod {
    public String id;
    public CardBrand brand;
    public String lastDigits;
    public boolean active;
    public PaymentValidationStatus validationStatus;
}
