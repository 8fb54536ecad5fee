/*
 * Base holder for a side menu row: it wraps the row's icon, badge container and title, and hides
 * the hint, level and name texts that the shared row layout also carries.
 */
package app.indicator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ContainerView;

import iq.com.amin.karbala.driver.R;

import profile.ItemListener;

import widgets.TextView2;

/**
 * A side menu row (side_menu_item): its item's icon, its badge and its title.
 */
public abstract class ItemView extends RecyclerView.ViewHolder implements ItemListener {
    public final IconView icon;
    public final ContainerView badge;
    public final TextView2 title;

    public ItemView(View row) {
        super(row);
        icon = new IconView(row, R.id.side_menu_item_icon);
        badge = new ContainerView(row.findViewById(R.id.side_menu_item_badge));
        title = new TextView2(row, R.id.side_menu_item_title);
        // Only the row's own kind of text shows.
        row.findViewById(R.id.side_menu_item_hint).setVisibility(View.GONE);
        row.findViewById(R.id.side_menu_item_level).setVisibility(View.GONE);
        row.findViewById(R.id.side_menu_item_name).setVisibility(View.GONE);
    }
}
