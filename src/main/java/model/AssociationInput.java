/*
 * A plain holder of five mutable String fields. All are null until set, and none is checked.
 */
package model;

/**
 * What the driver entered to associate with a partner: its key and the descriptive fields.
 */
public final class AssociationInput {
    public String key;
    public String description;
    public String title;
    public String details;
    public String extra;
}
