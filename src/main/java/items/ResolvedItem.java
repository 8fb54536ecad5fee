/*
 * Holds an int id fixed at construction.
 */
package items;

/**
 * An item that a setting's value names.
 */
public class ResolvedItem {
    public final int id;

    public ResolvedItem(int id) {
        this.id = id;
    }
}
