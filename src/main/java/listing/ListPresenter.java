/*
 * Holds the dialog's outcome in a mutable field for the opener to read.
 */
package listing;

/**
 * A list dialog's presenter, as its opener reads it once it closes: selection is the item picked
 * (null when none was).
 */
public class ListPresenter {
    public Object selection;
}
