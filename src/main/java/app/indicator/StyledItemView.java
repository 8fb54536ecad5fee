/*
 * Adds a hint text to a side menu item row, on top of what ItemView already takes from the same
 * row view.
 */
package app.indicator;

import android.view.View;

import iq.com.amin.karbala.driver.R;

import profile.StyledItemListener;

/**
 * The row of a styled side menu item: its hint below the title, coloured by the item's variant.
 */
public final class StyledItemView extends ItemView implements StyledItemListener {
    public final HintView hint;

    public StyledItemView(View row) {
        super(row);
        hint = new HintView(row, R.id.side_menu_item_hint, 0);
    }
}
