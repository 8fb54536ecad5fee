/*
 * Reads a setting's text as a decimal int and wraps it in a ResolvedItem, or returns null when it
 * does not parse.
 */
package resolver;

import items.ResolvedItem;

/**
 * Makes the item that a setting's value names: the value is the item's number.
 */
public final class ItemResolver {
    /** The item numbered by value; null when value is null or no number. */
    public static ResolvedItem resolve(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Whitespace around the number is trimmed first, so " 12 " gives item 12; a sign is
            // accepted, and text beyond the int range fails to parse and gives null.
            return new ResolvedItem(Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
