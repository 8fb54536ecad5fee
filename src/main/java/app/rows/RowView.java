/*
 * A TextView2 bound to a row's view by id, adding nothing to it.
 */
package app.rows;

import android.view.View;

import widgets.TextView2;

/**
 * A text line of a list row.
 */
public final class RowView extends TextView2 {
    public RowView(View row, int id) {
        super(row, id);
    }
}
