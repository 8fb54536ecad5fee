/*
 * Extends the side menu's item row with a NameLabel for the driver's name, built from the same row
 * view that ItemView receives.
 */
package app.indicator;

import android.view.View;

import iq.com.amin.karbala.driver.R;

import profile.ItemEventListener;

/**
 * The side menu's profile row: the driver's name below the title.
 */
public final class UserItemView extends ItemView implements ItemEventListener {
    public final NameLabel nameLabel;

    public UserItemView(View row) {
        super(row);
        nameLabel = new NameLabel(row, R.id.side_menu_item_name);
    }
}
