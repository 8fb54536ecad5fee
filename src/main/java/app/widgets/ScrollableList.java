/*
 * Lets a list widget be scrolled to the row a ScrollPosition names.
 */
package app.widgets;

import app.list.ScrollPosition;

/**
 * A list widget that can be scrolled to a row (a list property's view).
 */
public interface ScrollableList {
    void scrollTo(ScrollPosition position);
}
