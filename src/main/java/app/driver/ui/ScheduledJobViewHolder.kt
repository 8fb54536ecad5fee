/*
 * Holder for one scheduled job row. It looks up each child view by id once, when it is built, and
 * exposes them through ScheduledJobItemView. The binding code can then fill in the time, the time
 * left, the pickup and drop-off lines, the drop-off count, the accept button and the progress
 * view.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.cards.CardStyleHolder
import app.dialog.ScheduledJobItemView
import widgets.ButtonView
import widgets.ContainerView
import widgets.TextView2
import iq.com.amin.karbala.driver.R

/**
 * Every field is found from itemView in the constructor. A recycled holder reuses these lookups
 * instead of searching the view tree again on each bind.
 */
internal class ScheduledJobViewHolder(itemView: View) : ViewHolder(itemView), ScheduledJobItemView {
    override val time: CardStyleHolder = CardStyleHolder(itemView, R.id.scheduled_jobs_item_time, 2)
    override val timeLeft: TextView2 = TextView2(itemView, R.id.scheduled_jobs_item_time_left)
    override val pickupLine1: TextView2 = TextView2(itemView, R.id.scheduled_jobs_item_pickup_line1)
    override val pickupLine2: TextView2 = TextView2(itemView, R.id.scheduled_jobs_item_pickup_line2)
    override val dropOffsCount: TextView2 =
        TextView2(itemView, R.id.scheduled_jobs_dropoffs_count)
    override val dropOffContainer = ContainerView(itemView, R.id.scheduled_jobs_item_dropOff_container)
    override val dropOffLine1: TextView2 =
        TextView2(itemView, R.id.scheduled_jobs_item_dropOff_line1)
    override val dropOffLine2: TextView2 =
        TextView2(itemView, R.id.scheduled_jobs_item_dropOff_line2)
    override val acceptButton: ButtonView =
        ButtonView(itemView, R.id.scheduled_jobs_item_accept_button)
    override val progressView = ContainerView(itemView, R.id.scheduled_jobs_item_progress)

}
