/*
 * Marks the search list's item types; it adds nothing to ListItemType.
 */
package app.search;

import app.list.ListItemType;

public interface SearchItemType extends ListItemType {
}
