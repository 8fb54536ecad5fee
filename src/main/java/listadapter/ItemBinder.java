/*
 * Binds an untyped item to the row listener it is given.
 */
package listadapter;

/**
 * Shows a list's item in its row's view.
 */
public interface ItemBinder {
    void bind(Object item, AdapterListener itemListener);
}
