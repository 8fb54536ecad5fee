/*
 * A one-method view contract: the caller hands over, in one call, the list of items to show.
 */
package core;

import java.util.List;

/**
 * A view that shows a list of items.
 */
public interface ItemListView {
    void showItems(List items);
}
