/*
 * Holds the views of one waypoint row on the recent-order screen: name, time and address texts,
 * plus a VehicleInfoBinder built over the whole row view.
 */
package app.driver.ui

import android.view.View
import iq.com.amin.karbala.driver.R
import widgets.TextView2
import app.views.VehicleInfoBinder
import app.recentorder.WaypointItem

class DriverRecentJobWaypointHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), WaypointItem {
    val name = TextView2(itemView, R.id.driver_recent_job_waypoint_item_name)
    val time = TextView2(itemView, R.id.driver_recent_job_waypoint_item_time)
    val waypointExtra = VehicleInfoBinder(itemView)
    val address = TextView2(itemView, R.id.driver_recent_job_waypoint_item_address)
}
