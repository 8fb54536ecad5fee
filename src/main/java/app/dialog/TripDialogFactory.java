/*
 * Holds one growing list of TripDialogItem, starting empty, in insertion order.
 */
package app.dialog;

import java.util.ArrayList;

/**
 * Makes the dialogs of a trip's states; the items it made are kept in the order shown.
 */
public final class TripDialogFactory {
    public final ArrayList<TripDialogItem> items = new ArrayList<>();
}
