package app.driver.ui

import app.adapter.EnumAdapterFactory
import app.dialog.JobType
import app.indicator.ScheduledJobHolderCreator
import app.list.RecentJobsListSection
import widgets.TextView2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity
import iq.com.amin.karbala.driver.R

// Creates the scheduled jobs screen component selected by caseIndex.
internal class ScheduledJobsComponentFactory(
    private val activity: DriverScheduledJobsActivity,
    private val caseIndex: Int
) : () -> Any {

    /**
     * Indices 0-3 and 5 each return one component; any other index registers the offset listener on
     * the tabs and returns their tab listener.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> activity.findViewById<AppBarLayout>(R.id.appbar)
        1 -> ScheduledJobsTabsHolder(activity)
        // The scroller is built with the application context, so it holds no reference to the
        // activity.
        2 -> ScheduledJobsListWrapper(
            activity, RecentJobsListSection(
                activity, R.id.scheduled_jobs_recycler_view, EnumAdapterFactory(
                    JobType.values(), ScheduledJobHolderCreator(5, activity)
                ),
                SmoothScrollLayoutManager(activity.applicationContext), LastItemFooterDecoration(), 0)
            )
        3 -> TextView2(activity, R.id.scheduled_jobs_no_elements_text)
        5 -> OnlineSwitchBinder(activity)
        else -> activity.findViewById<TabLayout>(R.id.scheduled_jobs_tabs).run {
            a(activity.offsetChangedListener)
            ScheduledJobsTabListener(this, activity)
        }
    }

}
