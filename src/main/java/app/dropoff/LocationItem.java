/*
 * Marks list items that are bound as location rows.
 */
package app.dropoff;

import app.list.ListItem;

public interface LocationItem extends ListItem {
}
