package cardcheck;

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
        String digits = number.replace(" ", "");
        if (digits.length() < 12 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(digits.length() - 1 - i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            // Every second digit from the right is doubled; a two-digit result counts its digits.
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
