/*
 * A list adapter with one row per trip stop. Row 0 is the pickup, the last row is the final
 * dropoff, and any rows between are middle stops. bindLocation fills a row's label, title,
 * subtitle and text, and hides each view whose value is empty. getLocationText returns null here,
 * so the text view stays hidden unless a subclass supplies text.
 */
package app.dropoff;

import app.adapters.ListAdapter;

import app.core.Marker;

import app.core.Resolver;

import app.format.DefaultResolver;

import app.format.MarkerFormatter;

import app.list.ListItem;

import app.order.OrderState;

import app.rows.LocationRowHolder;

import app.rows.RowView;

import util.StringUtils;

import widgets.TextView2;

public class DropoffLocationAdapter extends ListAdapter {
    public final OrderState tripData;
    public final Resolver locator;

    public DropoffLocationAdapter(OrderState tripData, DefaultResolver locator) {
        super(0);
        this.tripData = tripData;
        this.locator = locator;
    }

    @Override
    public int getRowCount() {
        return this.tripData.getStopCount();
    }

    public String getLocationLabel(int position) {
        // With three stops, positions 0, 1 and 2 give PICKUP, MIDDLE and FINAL. With one stop,
        // position 0 is both first and last, and the pickup check wins.
        return position == 0 ? "PICKUP_LOCATION" : (this.isLastItem(position) ? "FINAL_DROPOFF_LOCATION" : "MIDDLE_DROPOFF_LOCATION");
    }

    public String getLocationText(int position) {
        return null;
    }

    public void bindLocation(int position, LocationItem holder) {
        String locationText = this.getLocationText(position);
        // The holder must be a LocationRowHolder, or this cast throws.
        LocationRowHolder layoutHolder = (LocationRowHolder) holder;
        RowView viewItem = layoutHolder.textItem;
        viewItem.setValue(locationText);
        viewItem.setVisible(StringUtils.isNotEmpty(locationText));
        Marker locationInfo = null;
        // The checks run in the same order as getLocationLabel, so a single-stop trip shows the
        // pickup marker. The last row uses the trip's own final-dropoff marker rather than
        // formatting getStop.
        if (position == 0) {
            locationInfo = MarkerFormatter.format(this.locator, this.tripData.getPickup());
        } else if (this.isLastItem(position)) {
            locationInfo = this.tripData.getFinalDropoffMarker(this.locator);
        } else {
            locationInfo = MarkerFormatter.format(this.locator, this.tripData.getStop(position));
        }

        String firstInfo = null;
        // With no marker, both title and subtitle stay null and are hidden.
        if (locationInfo != null) {
            firstInfo = locationInfo.first;
        }

        TextView2 firstItem = layoutHolder.titleItem;
        firstItem.setValue(firstInfo);
        firstItem.setVisible(StringUtils.isNotEmpty(firstInfo));
        String secondInfo = null;
        if (locationInfo != null) {
            secondInfo = locationInfo.second;
        }

        TextView2 secondItem = layoutHolder.subtitleItem;
        secondItem.setValue(secondInfo);
        secondItem.setVisible(StringUtils.isNotEmpty(secondInfo));
        layoutHolder.labelItem.setValue(this.getLocationLabel(position));
    }

    public final boolean isLastItem(int position) {
        return position == this.tripData.getStopCount() - 1;
    }

    @Override
    public void bindRow(int position, ListItem data) {
        this.bindLocation(position, (LocationItem) data);
    }

    @Override
    public void onRelease() {
    }
}
