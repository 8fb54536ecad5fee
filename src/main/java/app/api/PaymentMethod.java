/*
 * Plain mutable holder for one payment method's fields; it has no constructor or checks, so every
 * field starts null or false until set.
 */
package app.api;

/**
 * A driver's payment method: its id (the payment channel it pays through, as the profile's
 * channels name them), card brand, last digits and expiry, whether it is active, and where its
 * validation stands.
 */
public final class PaymentMethod {
    public PaymentChannel id;
    public CardBrand brand;
    public String lastDigits;
    public boolean active;
    public PaymentValidationStatus validationStatus;
    /** A card's expiry as MM/YY (null when the account sends none). */
    public String expiry;
}
