/*
 * isSameItem decides whether two items are the same row, and hasSameContent whether that row needs
 * binding again. viewType picks the row's view.
 */
package listadapter;

/**
 * An item of an adapter's list: the list diff asks whether two items are the same row and whether
 * they show the same content; the view type chooses the row's view.
 */
public interface AdapterItem {
    boolean isSameItem(AdapterItem other);

    boolean hasSameContent(AdapterItem other);

    Object viewType();
}
