/*
 * A non-instantiable mapping from CardBrand to an icon key; null and the listed brands share the
 * generic key.
 */
package oo;

import app.api.CardBrand;

/**
 * The icon name (IconRegistry's key) of a card brand; a brand with no icon of its own gets the
 * plain card.
 */
public final class CardIcons {
    private CardIcons() {
    }

    public static String iconName(CardBrand brand) {
        if (brand == null) {
            return "CREDIT_CARD";
        }
        switch (brand) {
            // Spelled out because the default branch would give "CREDIT_CARD_MASTER_CARD", with
            // the underscore taken from the constant's name.
            case MASTER_CARD:
                return "CREDIT_CARD_MASTERCARD";
            case UNKNOWN:
            case ELO:
            case CABAL:
            case MADA:
            case HIPERCARD:
            case CODENSA:
                return "CREDIT_CARD";
            default:
                return "CREDIT_CARD_" + brand.name();
        }
    }
}
