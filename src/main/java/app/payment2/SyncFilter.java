/*
 * Mutable holder of one card form: the constructor copies thirteen values into public fields that
 * callers may change later.
 */
package app.payment2;

/**
 * The card form that a card sync submits: the card and the payer's details.
 */
public final class SyncFilter {

    public String number;
    /**
     * Boxed, so a month or year may be null.
     */
    public Integer expireMonth;
    public Integer expireYear;
    public String cvv;
    public String postalCode;
    public String cardHolderName;
    public String email;
    public String dni;
    public String country;
    public String city;
    public String streetAddress;
    public String payerName;
    public String phoneNumber;

    /**
     * Eleven of the parameters are Strings, so swapping two of them still compiles; callers must
     * keep this exact order.
     */
    public SyncFilter(String number, Integer expireMonth, Integer expireYear, String cvv, String postalCode,
            String cardHolderName, String email, String dni, String country, String city, String streetAddress,
            String payerName, String phoneNumber) {
        this.number = number;
        this.expireMonth = expireMonth;
        this.expireYear = expireYear;
        this.cvv = cvv;
        this.postalCode = postalCode;
        this.cardHolderName = cardHolderName;
        this.email = email;
        this.dni = dni;
        this.country = country;
        this.city = city;
        this.streetAddress = streetAddress;
        this.payerName = payerName;
        this.phoneNumber = phoneNumber;
    }
}
