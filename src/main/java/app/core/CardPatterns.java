/*
 * Builds, once at class initialization, a lookup table from each CardNetwork constant to a
 * compiled regular expression that recognises that network's card numbers by leading digits and
 * total length. Callers fetch a Pattern by network and match it against a string of digits only,
 * since none of the patterns allow spaces or dashes.
 */
package app.core;

import java.util.HashMap;
import java.util.regex.Pattern;

import messages.CardNetwork;

public abstract class CardPatterns {
    /**
     * Raw HashMap shared by every caller; it is public, mutable and not synchronized, and its
     * iteration order over networks is unspecified.
     */
    public static final HashMap patterns;

    static {
        patterns = new HashMap();
        // A 4 followed by 12 digits and an optional 3 more, so only 13- or 16-digit numbers match.
        patterns.put(CardNetwork.VISA, Pattern
                .compile("^4[0-9]{12}(?:[0-9]{3})?$")
        );
        patterns.put(CardNetwork.MASTER_CARD, Pattern
                .compile("^5[1-5][0-9]{14}$|^2(?:2(?:2[1-9]|[3-9]\\d)|[3-6]\\d\\d|7(?:[01]\\d|20))\\d{12}$")
        );
        // 34 or 37 followed by 13 digits, so exactly 15 digits.
        patterns.put(CardNetwork.AMERICAN_EXPRESS, Pattern
                .compile("^3[47][0-9]{13}$")
        );
        patterns.put(CardNetwork.DINERS_CLUB_INTERNATIONAL, Pattern
                .compile("^3(?:0[0-5]|[68][0-9])[0-9]{11}$")
        );
        patterns.put(CardNetwork.DISCOVER, Pattern
                .compile("^6(?:011|5[0-9]{2})[0-9]{12}$")
        );
        patterns.put(CardNetwork.JCB, Pattern
                .compile("^35(?:2[89]|[3-8][0-9])[0-9]{12}$")
        );
        patterns.put(CardNetwork.CARTE_BLANCHE, Pattern
                .compile("^389[0-9]{11}$")
        );
        patterns.put(CardNetwork.MAESTRO, Pattern
                .compile("^(5018|5020|5038|6304|6759|6761|6763)[0-9]{8,15}$")
        );
        // Prefix 6304 also appears in the MAESTRO pattern, and 6759 appears in both MAESTRO and
        // SWITCH, so one number can match several entries and the result depends on which pattern
        // a caller tries.
        patterns.put(CardNetwork.LASER, Pattern
                .compile("^(6304|6706|6709|6771)[0-9]{12,15}$")
        );
        patterns.put(CardNetwork.SOLO, Pattern
                .compile("^(6334|6767)[0-9]{12}(?:[0-9]{2,3})?$")
        );
        patterns.put(CardNetwork.SWITCH, Pattern
                .compile("^(4903|4905|4911|4936|6333|6759)[0-9]{12}(?:[0-9]{2,3})?|(564182|633110)[0-9]{10}(?:[0-9]{2,3})?$")
        );
        patterns.put(CardNetwork.UNIONPAY, Pattern
                .compile("^(62[0-9]{14,17})$")
        );
        patterns.put(CardNetwork.UATP, Pattern
                .compile("^(1[0-9]{14})$")
        );
        patterns.put(CardNetwork.RUPAY, Pattern
                .compile("^(508[5-9][0-9]{12})|(607[0-8][0-9]{12})|(6079[0-8][0-9]{11})|" +
                        "(6069[89][0-9]{11})|(6521[5-9][0-9]{11})|(652[2-5][0-9]{12})|" +
                        "(6531[0-4][0-9]{11})|(6530[0-9]{12})|(608[0-3][0-9]{12})|(6950[0-9]{12})$")
        );
        patterns.put(CardNetwork.HIPERCARD, Pattern
                .compile("^(606282\\d{10}(\\d{3})?)|(3841([046])0\\d{13})$")
        );
        patterns.put(CardNetwork.ELO, Pattern
                .compile("^((((636368)|(438935)|(636369)|(504175)|(451416)|(636297)|(506699))\\d{0,10})|((5067)|(4576)|(4011))\\d{0,12})$")
        );
        patterns.put(CardNetwork.CODENSA, Pattern
                .compile("^590712(\\d{10})$")
        );
    }
}
