package app.select;

/**
 * A row of the select-item list (its holder).
 */
public interface SelectItem {
}
