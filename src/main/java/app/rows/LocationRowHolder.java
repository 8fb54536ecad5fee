/*
 * A view holder for one address row. The constructor looks up the four views of
 * driver_address_item by id and wraps each one in a listener-style widget that the list binds
 * values to. The marker widget turns a marker type string into an image through
 * MarkerTypeAssigner, and the text lines use TextView2 and RowView. Rows are compared by identity,
 * so the list treats every holder as a distinct item.
 */
package app.rows;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.MarkerOverlay;
import app.dropoff.LocationItem;
import app.list.ListItem;
import app.listener.BaseListener;
import app.route.MarkerTypeAssigner;
import iq.com.amin.karbala.driver.R;
import widgets.TextView2;

/**
 * A row of a trip's address list (driver_address_item): its marker's image (pickup, stop,
 * drop-off), the place's title and subtitle, and the address text. A row is the same as another
 * only if it is it.
 */
public final class LocationRowHolder extends RecyclerView.ViewHolder implements LocationItem {
    public final MarkerImage labelItem;
    public final TextView2 titleItem;
    public final TextView2 subtitleItem;
    public final RowView textItem;

    public LocationRowHolder(View row) {
        super(row);
        labelItem = new MarkerImage((ImageView) row.findViewById(R.id.driver_address_item_label));
        titleItem = new TextView2(row, R.id.driver_address_item_title);
        subtitleItem = new TextView2(row, R.id.driver_address_item_subtitle);
        textItem = new RowView(row, R.id.driver_address_item_text);
    }

    /**
     * Identity comparison: no other holder ever counts as the same row or as having the same
     * content, even when it shows the same address.
     */
    @Override
    public boolean isSameItem(ListItem other) {
        return other == this;
    }

    @Override
    public boolean isSameContent(ListItem other) {
        return other == this;
    }

    /**
     * The row's marker image: the value is a marker type, shown as the map's marker of that type
     * (the style MarkerTypeAssigner gives it: pickups, drop-offs, stops); none for another type.
     */
    public static final class MarkerImage implements BaseListener {
        public final ImageView view;

        public MarkerImage(ImageView view) {
            this.view = view;
        }

        /**
         * The image has no text, so messages are ignored.
         */
        @Override
        public void setMessage(String message) {
        }

        @Override
        public void setValue(Object value) {
            // The value must be a String, or the cast throws. The overlay's type is set by
            // assignMarkerType, so it is read only after that call.
            MarkerOverlay marker = new MarkerOverlay((String) value, null);
            new MarkerTypeAssigner().assignMarkerType(marker);
            switch (marker.type) {
                case 1:
                    view.setImageResource(R.drawable.marker_pickup);
                    break;
                case 2:
                    view.setImageResource(R.drawable.ic_stop);
                    break;
                case 3:
                    view.setImageResource(R.drawable.marker_dropoff);
                    break;
                // Any other type clears the image, so a recycled row never keeps the marker of the
                // address it showed before.
                default:
                    view.setImageDrawable(null);
            }
        }

        @Override
        public void setEnabled(boolean value) {
            view.setEnabled(value);
        }

        @Override
        public void setVisible(boolean value) {
            // GONE rather than INVISIBLE, so a hidden marker takes no space in the row.
            view.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }
}
