package phone;

/**
 * A phone number as the phone number service parsed it.
 */
public final class PhoneNumber {
    public final String number;

    public PhoneNumber(String number) {
        this.number = number;
    }

    public final String getNumber() {
        return number;
    }
}
