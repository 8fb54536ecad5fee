/*
 * Static checks on typed card data: the number needs a valid length and Luhn checksum, and the
 * expiry needs a valid month that has not yet passed. Both return false for null input instead of
 * throwing.
 */
package cardcheck;

import java.util.Calendar;

import data.Pair;

import md.MessageWriter;

/**
 * Checks of the card data the driver types in.
 */
public final class CardValidator {
    private CardValidator() {
    }

    /**
     * True for 12 to 19 digits (spaces between them are allowed, as the number field shows them)
     * whose Luhn checksum is right: "4111 1111 1111 1111" passes, "4111 1111 1111 1112" does not.
     */
    public static boolean isValidCardNumber(String number) {
        if (number == null) {
            return false;
        }
        // Spaces are removed before the length is counted, and any other non-digit fails inside
        // the loop.
        String digits = number.replace(" ", "");
        if (digits.length() < 12 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            // Reading from the right keeps the doubling on the right digits whatever the number's
            // length.
            char c = digits.charAt(digits.length() - 1 - i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            // Every second digit from the right is doubled; a two-digit result counts its digits.
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 equals adding the two digits: 7 doubled is 14, and 1 + 4 = 5 =
                    // 14 - 9.
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * True for a month 1 to 12 and a year (four digits, or two for 20xx) whose month has not ended
     * at the clock's time: in May 2030, 5/2030 still passes and 4/2030 does not.
     */
    public static boolean isValidExpiry(Pair expiry, MessageWriter clock) {
        if (expiry == null || expiry.first == null || expiry.second == null) {
            return false;
        }
        int month = (Integer) expiry.first;
        int year = (Integer) expiry.second;
        if (year < 100) {
            year += 2000;
        }
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(clock.now());
        // Both dates become year * 12 + month, with + 1 because Calendar.MONTH is zero-based. In
        // May 2030 current is 2030 * 12 + 4 + 1 = 24365, and 5/30 gives 2030 * 12 + 5 = 24365, so
        // it passes.
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        return year * 12 + month >= current;
    }
}
