package app.indicator

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.driver.ui.RecentJobsHeaderHolder
import app.driver.ui.RecentJobsItemHolder
import app.recentjobs.RecentJobsItemType
import iq.com.amin.karbala.driver.R

/**
 * Makes the row holders of the screens' lists of several row kinds (EnumAdapterFactory); id picks
 * the screen: 4 is the recent jobs list (DriverRecentJobsActivity).
 */
class ScheduledJobHolderCreator(private val id: Int, private val activity: Activity) :
    (ViewGroup, Any) -> RecyclerView.ViewHolder {

    override fun invoke(parent: ViewGroup, type: Any): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (id) {
            4 -> when (type as RecentJobsItemType) {
                RecentJobsItemType.HEADER -> RecentJobsHeaderHolder(inflater.inflate(R.layout.recent_jobs_header_item, parent, false))
                RecentJobsItemType.ORDER -> RecentJobsItemHolder(inflater.inflate(R.layout.recent_jobs_item, parent, false))
            }
            else -> throw IllegalArgumentException("No rows for list $id")
        }
    }
}
