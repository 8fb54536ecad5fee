/*
 * Recycler holder for the scheduled jobs header; its field wraps the header text by id and shares
 * the name of the constructor view.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ScheduledJobsHeader
import widgets.TextView2
import iq.com.amin.karbala.driver.R

class ScheduledJobsHeaderHolder(headerView: View) : RecyclerView.ViewHolder(headerView), ScheduledJobsHeader {
	val headerView = TextView2(headerView, R.id.scheduled_jobs_header)
}
