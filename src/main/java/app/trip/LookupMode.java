/*
 * Chooses whether a contact is found by phone number or by identifier.
 */
package app.trip;

/**
 * How a contact is looked up.
 */
public enum LookupMode {
    BY_PHONE_NUMBER,
    BY_IDENTIFIER
}
