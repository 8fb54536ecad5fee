/*
 * Strips spaces from a number: "+1 555 0100" becomes "+15550100", and null becomes "".
 */
package app.phone;

/**
 * A phone number as a contact button shows it: without the spaces it was typed with; empty for
 * none.
 */
public final class PhoneFormatter {
    private PhoneFormatter() {
    }

    public static String format(String phone) {
        // Only the space character is removed; tabs, dashes and brackets stay.
        return phone == null ? "" : phone.replace(" ", "");
    }
}
