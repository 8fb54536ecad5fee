/*
 * A ListItemCallbacks that can also receive a no-argument action click.
 */
package app.adapter;

import list.ListItemCallbacks;

public interface ItemActionListener extends ListItemCallbacks {
    void onActionClicked();
}
