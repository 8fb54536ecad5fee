/*
 * A pick-list row whose fields are fixed at construction, read by the list filter and by
 * selection.
 */
package listing;

/**
 * A row of a letter-grouped pick list: its title, its code (a number as text) and whether it is
 * the picked one.
 */
public class ListItem {
    public final String title;
    public final String code;
    public final boolean selected;

    public ListItem(String title, String code, boolean selected) {
        this.title = title;
        this.code = code;
        this.selected = selected;
    }

    /**
     * Returns the flag set when the row was built, so a different selection needs new ListItem
     * objects.
     */
    public boolean isSelected() {
        return selected;
    }
}
