/*
 * Mutable flags that stay false until set, so a new instance asks for no extra field; each flag
 * switches on one field of the form.
 */
package card;

/**
 * Which fields of the add-card form the payment gateways require besides the number, expiry and
 * CVV.
 */
public final class FormConfig {
    public boolean postalCodeRequired;
    public boolean nameRequired;
    public boolean emailRequired;
    public boolean documentRequired;
    public boolean countryRequired;
    public boolean cityRequired;
    public boolean streetRequired;
    public boolean payerNameRequired;
    public boolean phoneRequired;
}
