/*
 * Lists the vehicle options with no codes of their own, so anything that relies on ordinals shifts
 * if a constant is reordered or inserted.
 */
package app.messages2;

/**
 * A vehicle's options, in the order of their labels (TaxiOptionTextProvider).
 */
public enum TaxiOption {
    ACCEPT_CREDIT_CARDS,
    AIR_CONDITION,
    NON_SMOKING,
    SMOKING_ALLOWED,
    EXTRA_LUGGAGE_SPACE,
    CHILD_SEAT,
    DISABLED_PEOPLE,
    PETS_ALLOWED,
    BIKE_MOUNT,
    DELIVERY
}
