package app.rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dropoff.LocationItem;
import app.list.ListItem;
import iq.com.amin.karbala.driver.R;
import widgets.TextView2;

/**
 * A row of a trip's address list (driver_address_item): its label (pickup, stop, drop-off), the
 * place's title and subtitle, and the address text. A row is the same as another only if it is it.
 */
public final class LocationRowHolder extends RecyclerView.ViewHolder implements LocationItem {
    public final TextView2 labelItem;
    public final TextView2 titleItem;
    public final TextView2 subtitleItem;
    public final RowView textItem;

    public LocationRowHolder(View row) {
        super(row);
        labelItem = new TextView2(row, R.id.driver_address_item_label);
        titleItem = new TextView2(row, R.id.driver_address_item_title);
        subtitleItem = new TextView2(row, R.id.driver_address_item_subtitle);
        textItem = new RowView(row, R.id.driver_address_item_text);
    }

    @Override
    public boolean isSameItem(ListItem other) {
        return other == this;
    }

    @Override
    public boolean isSameContent(ListItem other) {
        return other == this;
    }
}
