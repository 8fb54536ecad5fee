/*
 * Used as a Kotlin function from a row view to its holder, and every kind builds the same holder.
 */
package controls;

import android.view.View;

import iq.com.amin.karbala.driver.R;
import kotlin.jvm.functions.Function1;
import widgets.TextView2;

/**
 * Makes the holder of a waypoint row (driver_waypoint_item): its address text. Kind 1: the next
 * job's addresses on the on-the-way screen.
 */
public final class WaypointViewHolderCreator implements Function1<View, WaypointViewHolderCreator.WaypointHolder> {
    public final int kind;

    public WaypointViewHolderCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public WaypointHolder invoke(View row) {
        // Makes a new holder on each call, one for each row view it is given.
        return new WaypointHolder(row);
    }

    /** A waypoint row: its address. */
    public static final class WaypointHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final TextView2 address;

        public WaypointHolder(View row) {
            super(row);
            // The address is looked up inside this row, so each holder keeps its own row's text
            // view.
            address = new TextView2(row, R.id.driver_waypoint_item_address);
        }
    }
}
