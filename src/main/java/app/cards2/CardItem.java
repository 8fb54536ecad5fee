/*
 * Holds the display data of one payment method row in final fields, so a changed card needs a new
 * CardItem.
 */
package app.cards2;

import app.api.CardBrand;

/**
 * One row of the payment method list: the card's id, brand, masked number and label, and the flags
 * that decide how the row is shown.
 */
public final class CardItem {
    public final String id;
    public final CardBrand brand;
    public final String number;
    public final String label;
    /** A restriction list exists and this card is not on it. */
    public final boolean notAllowed;
    /** The card is the selected one and still waits for validation. */
    public final boolean pending;
    /** No restriction list was given, so every card may be chosen. */
    public final boolean unrestricted;
    public final boolean expired;
    /** At least one allowed card is active. */
    public final boolean hasAllowedActive;

    /**
     * The five booleans are positional and share one type, so callers must pass them in exactly
     * this order: notAllowed, pending, unrestricted, expired, hasAllowedActive.
     */
    public CardItem(String id, CardBrand brand, String number, String label, boolean notAllowed,
            boolean pending, boolean unrestricted, boolean expired, boolean hasAllowedActive) {
        this.id = id;
        this.brand = brand;
        this.number = number;
        this.label = label;
        this.notAllowed = notAllowed;
        this.pending = pending;
        this.unrestricted = unrestricted;
        this.expired = expired;
        this.hasAllowedActive = hasAllowedActive;
    }
}
