/*
 * A mutable pair of a menu entry's enum type and its value.
 */
package menu;

/**
 * An entry of a menu: its type and its value.
 */
public final class MenuEntry {
    public Enum type;
    public Object value;
}
