/*
 * Static helpers that reformat partly typed card details: formatExpiry shapes an expiry toward
 * MM/YY, and formatCardNumber strips spaces, keeps at most 19 characters and groups them in fours.
 */
package app.format;

import app.log.BaseLogger;

import util.StringUtils;

public abstract class CardFormatter {
    public static final BaseLogger logger = BaseLogger.forClass(CardFormatter.class);
    public static final int prefixLength = 1;

    public static String formatExpiry(String expiry) {
        if (expiry == null) {
            return null;
        }
        int length = expiry.length();
        try {
            if (length < 2) {
                // A lone digit above 1 can't start a month, so "5" becomes "05/"; "0" and "1" stay
                // as they are, and a non-digit falls to the catch and is returned unchanged.
                if (Integer.parseInt(expiry) > 1) {
                    return '0' + expiry + '/';
                }
                return expiry;
            }
            if (length == 2) {
                int value = Integer.parseInt(expiry);
                // Two digits that are no month lose the second: "13" gives "1" and "00" gives "0".
                if (value < 1 || value > 12) {
                    return expiry.substring(0, 1);
                }
                return expiry;
            }
            if (length == 3 && expiry.contains("/")) {
                return expiry.substring(0, 2);
            }
            if (!expiry.contains("/")) {
                // "1225" becomes "12/25"; anything past five characters is then cut.
                expiry = expiry.substring(0, 2) + '/' + expiry.substring(2, length);
            }
            if (expiry.length() > prefixLength + 4) {
                expiry = expiry.substring(0, prefixLength + 4);
            }
            return expiry;
        } catch (NumberFormatException e) {
            logger.warn("Error on format expire date");
            return expiry;
        }
    }

    public static String formatCardNumber(String number) {
        String result = StringUtils.normalize(number);
        if (result != null && result.length() > 4) {
            String withoutSpaces = result.replaceAll(" ", "");
            if (withoutSpaces.length() > 19) {
                withoutSpaces = withoutSpaces.substring(0, 19);
            }
            StringBuilder builder = new StringBuilder(withoutSpaces);
            int length = builder.length();
            // Insert a space after every group of four digits
            for (int i = 1; i <= (length - 1) / 4; i++) {
                // Each earlier space shifts the next slot by one, so spaces go at 4, 9 and 14: 16
                // digits give "1234 5678 9012 3456" with no trailing space.
                builder.insert(i * 4 + (i - 1), " ");
            }
            result = builder.toString();
        }
        return result;
    }
}
