package app.payment2;

/**
 * The card form that a card sync submits: the card and the payer's details.
 */
public final class SyncFilter {

    public String number;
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
}
