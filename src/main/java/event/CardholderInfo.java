/*
 * Holds the cardholder values of the add-card form, each paired with a flag that says whether it
 * must be filled in.
 */
package event;

import phonecode.CountryCode;

/**
 * The cardholder fields of the add-card form, each with whether the gateways require it.
 */
public final class CardholderInfo {
    public final String name;
    public final boolean nameRequired;
    public final String email;
    public final boolean emailRequired;
    public final String document;
    public final boolean documentRequired;
    public final CountryCode country;
    public final boolean countryRequired;
    public final String city;
    public final boolean cityRequired;
    public final String street;
    public final boolean streetRequired;
    /**
     * The payer's name is kept apart from the cardholder name, and each of the two has its own
     * required flag.
     */
    public final String payerName;
    public final boolean payerNameRequired;
    public final String phone;
    public final boolean phoneRequired;

    /**
     * Arguments alternate between a value and its flag, in the order name, email, document,
     * country, city, street, payer name, phone. Several values share the String type, so passing
     * two of them in each other's places still compiles and stores the values in the wrong fields
     * without any error.
     */
    public CardholderInfo(String name, boolean nameRequired, String email, boolean emailRequired,
            String document, boolean documentRequired, CountryCode country, boolean countryRequired,
            String city, boolean cityRequired, String street, boolean streetRequired,
            String payerName, boolean payerNameRequired, String phone, boolean phoneRequired) {
        this.name = name;
        this.nameRequired = nameRequired;
        this.email = email;
        this.emailRequired = emailRequired;
        this.document = document;
        this.documentRequired = documentRequired;
        // country is the only value that is not a String; it is a CountryCode.
        this.country = country;
        this.countryRequired = countryRequired;
        this.city = city;
        this.cityRequired = cityRequired;
        this.street = street;
        this.streetRequired = streetRequired;
        this.payerName = payerName;
        this.payerNameRequired = payerNameRequired;
        this.phone = phone;
        this.phoneRequired = phoneRequired;
    }
}
