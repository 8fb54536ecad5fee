/*
 * An immutable row of contact lookup results, holding the id, name and identifier strings as
 * given.
 */
package app.trip;

/**
 * A contact as a row of the lookup's results: its id, name and the identifier shown.
 */
public final class ContactEntry {
    public final String id;
    public final String name;
    public final String identifier;

    public ContactEntry(String id, String name, String identifier) {
        this.id = id;
        this.name = name;
        this.identifier = identifier;
    }
}
