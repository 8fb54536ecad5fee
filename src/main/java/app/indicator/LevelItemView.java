/*
 * Adds the level text to the base row; its view starts hidden by the ItemView constructor.
 */
package app.indicator;

import android.view.View;

import iq.com.amin.karbala.driver.R;

import profile.LevelItemListener;

import widgets.TextView2;

/**
 * The row of the side menu's ladder item: the driver's level beside the title.
 */
public final class LevelItemView extends ItemView implements LevelItemListener {
    public final TextView2 label;

    public LevelItemView(View row) {
        super(row);
        label = new TextView2(row, R.id.side_menu_item_level);
    }
}
