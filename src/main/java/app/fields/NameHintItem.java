package app.fields;

/**
 * A row with a name and a hint (its holder).
 */
public interface NameHintItem {
}
