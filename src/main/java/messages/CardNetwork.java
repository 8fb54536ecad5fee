/*
 * Lists card networks, each with a fixed integer code, and maps a code back to its constant
 * through fromCode.
 */
package messages;

public enum CardNetwork {
    VISA(0x1),
    MASTER_CARD(0x2),
    AMERICAN_EXPRESS(0x3),
    DISCOVER(0x4),
    JCB(0x5),
    CARTE_BLANCHE(0x6),
    DINERS_CLUB_INTERNATIONAL(0x8),
    LASER(0x9),
    MAESTRO(0xa),
    SOLO(0xb),
    SWITCH(0xc),
    UNKNOWN(0xd),
    BELKART(0xe),
    UATP(0xf),
    RUPAY(0x10),
    UNIONPAY(0x11),
    ELO(0x12),
    CABAL(0x13),
    MADA(0x14),
    HIPERCARD(0x15),
    CODENSA(0x16);

    public final int code;

    CardNetwork(int $n) {
        this.code = $n;
    }

    public static CardNetwork fromCode(int cardNetworkCode) {
        // Codes 1 to 0x16 map to their constant, except 7, which has none. The codes 7 and 0,
        // negative codes and codes above 0x16 all give null, so callers must check the result. For
        // example, fromCode(0x0D) returns UNKNOWN, which is a real constant and not the null
        // result.
        switch (cardNetworkCode) {
            case 0x16: return CODENSA;
            case 0x15: return HIPERCARD;
            case 0x14: return MADA;
            case 0x13: return CABAL;
            case 0x12: return ELO;
            case 0x11: return UNIONPAY;
            case 0x10: return RUPAY;
            case 0x0F: return UATP;
            case 0x0E: return BELKART;
            case 0x0D: return UNKNOWN;
            case 0x0C: return SWITCH;
            case 0x0B: return SOLO;
            case 0x0A: return MAESTRO;
            case 0x09: return LASER;
            case 0x08: return DINERS_CLUB_INTERNATIONAL;
            case 0x06: return CARTE_BLANCHE;
            case 0x05: return JCB;
            case 0x04: return DISCOVER;
            case 0x03: return AMERICAN_EXPRESS;
            case 0x02: return MASTER_CARD;
            case 0x01: return VISA;
            default: break;
        }
        return null;
    }

}
