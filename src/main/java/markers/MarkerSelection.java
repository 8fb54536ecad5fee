/*
 * Holds the map's selected markers, a multi-select flag and the overlay that draws them.
 */
package markers;

import java.util.ArrayList;
import java.util.List;

import overlay.SelectionOverlay;

/**
 * The markers selected on the map.
 */
public class MarkerSelection {
    public final List selected = new ArrayList();
    public boolean multiSelect;
    public SelectionOverlay overlay;

    /**
     * Replaces the whole selection in the given order, keeping duplicates; an empty list clears
     * it.
     */
    public void select(List items) {
        selected.clear();
        selected.addAll(items);
    }
}
