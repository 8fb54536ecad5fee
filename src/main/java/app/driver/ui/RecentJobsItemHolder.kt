/*
 * Holds one row of the recent-jobs list: time, a status HintView, pickup, stop count and drop-off
 * texts, and the containers for stops and drop-off. At construction it also sets fixed pickup and
 * drop-off pin drawables sized by size_M, so every row shows both pins as soon as it is created.
 */
package app.driver.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import iq.com.amin.karbala.driver.R
import widgets.ContainerView
import widgets.TextView2
import app.indicator.HintView
import app.icons.IconKind as PinIcon
import app.graphics.IconDrawables
import app.recentjobs.RecentJobsOrderItem

class RecentJobsItemHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view), RecentJobsOrderItem {
    val time = TextView2(view, R.id.recent_jobs_item_time)
    val status = HintView(view, R.id.recent_jobs_item_status, 3)
    val pickup = TextView2(view, R.id.recent_jobs_item_pickup)
    val stopsContainer = ContainerView(view, R.id.recent_jobs_item_stops_container)
    val stopsCount = TextView2(view, R.id.recent_jobs_stops_count)
    val dropOffContainer = ContainerView(view, R.id.recent_jobs_item_dropOff_container)
    val dropOff = TextView2(view, R.id.recent_jobs_item_dropOff)

    /**
     * Both image views must exist in the row layout with these ids; a missing one makes the
     * constructor throw a NullPointerException.
     */
    init {
        val pickupPin = view.findViewById<AppCompatImageView>(R.id.recent_jobs_pin_pickup)
        val context = view.context
        val iconColor = PinIcon.PICKUP
        pickupPin.setImageDrawable(IconDrawables.create(iconColor, context, R.dimen.size_M))

        val dropOffPin = view.findViewById<AppCompatImageView>(R.id.recent_jobs_pin_dropoff)
        val context2 = view.context
        val iconColor2 = PinIcon.DROPOFF
        dropOffPin.setImageDrawable(IconDrawables.create(iconColor2, context2, R.dimen.size_M))
    }
}
