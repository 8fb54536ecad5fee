/*
 * Builds, per call, one UI piece of the recent-jobs screen chosen by sectionType: the empty-list
 * placeholder, the jobs list, or a text view. The list shows rows of every RecentJobsItemType
 * through an EnumAdapterFactory, laid out by a vertical LinearLayoutManager (orientation 1).
 */
package app.driver.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity
import iq.com.amin.karbala.driver.R
import app.indicator.ScheduledJobHolderCreator
import app.adapter.EnumAdapterFactory
import app.decoration.ItemDecoration
import app.list.RecentJobsListSection
import widgets.ContainerView
import widgets.TextView2
import app.recentjobs.RecentJobsItemType

class RecentJobsSectionFactory(
    private val activity: DriverRecentJobsActivity,
    sectionType: Int
) : () -> Any {

    private val sectionType: Int = sectionType

    override fun invoke(): Any {
        return when (sectionType) {
            0 -> ContainerView(activity, R.id.recent_jobs_no_orders_placeholder)
            1 -> RecentJobsListSection(
                activity,
                R.id.recent_jobs_recycler_view,
                EnumAdapterFactory(RecentJobsItemType.values(), ScheduledJobHolderCreator(4, activity)),
                LinearLayoutManager(activity, 1, false),
                ItemDecoration(activity, null, null, 56),
                128
            )
            else -> createTextItem()
        }
    }

    /**
     * Reached only for types other than 0 and 1: type 2 gives the no-orders text and any other
     * value the page title.
     */
    private fun createTextItem(): TextView2 {
        return if (sectionType == 2) {
            TextView2(activity, R.id.recent_jobs_no_orders_text)
        } else {
            TextView2(activity, R.id.recent_jobs_page_title)
        }
    }
}
