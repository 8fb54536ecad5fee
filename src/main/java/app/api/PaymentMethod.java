package app.api;

/**
 * A driver's payment method: its id (the payment channel it pays through, as the profile's
 * channels name them), card brand and last digits, whether it is active, and where its validation
 * stands.
 */
public final class PaymentMethod {
    public PaymentChannel id;
    public CardBrand brand;
    public String lastDigits;
    public boolean active;
    public PaymentValidationStatus validationStatus;
}
