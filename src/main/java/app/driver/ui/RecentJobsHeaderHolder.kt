/*
 * Holds the single header text of the recent-jobs list, bound to recent_jobs_header in the given
 * view.
 */
package app.driver.ui

import android.view.View
import iq.com.amin.karbala.driver.R
import widgets.TextView2
import app.recentjobs.RecentJobsHeaderItem

class RecentJobsHeaderHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view), RecentJobsHeaderItem {
    val recentJobsHeader = TextView2(view, R.id.recent_jobs_header)
}
