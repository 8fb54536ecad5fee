/*
 * Plain mutable holder; every field is a String and starts null.
 */
package app.messages2;

/**
 * A contact found by a lookup: its id, name, phone number and, for other lookups, the identifier
 * it was found by.
 */
public final class ContactInfo {
    public String id;
    public String name;
    public String phoneNumber;
    public String otherIdentifier;
}
