/*
 * Two constants; USER comes before EMERGENCY in declaration order and ordinal.
 */
package codes;

/**
 * Which phone of the user page a phone code is picked for: the driver's own (USER) or the
 * emergency contact's (EMERGENCY).
 */
public enum PhoneKind {
    USER,
    EMERGENCY,
}
