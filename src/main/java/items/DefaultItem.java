/*
 * A ResolvedItem subclass that adds only its type, so code can tell the default apart from other
 * items.
 */
package items;

/**
 * The item used when a setting names none.
 */
public final class DefaultItem extends ResolvedItem {
    public DefaultItem(int id) {
        super(id);
    }
}
