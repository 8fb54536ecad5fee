/*
 * Wraps the scheduled jobs list and passes its BaseListener calls on to it. Visibility is also
 * tied to the activity: hiding the list turns off scrolling and expands the app bar.
 */
package app.driver.ui

import app.listener.BaseListener
import app.list.RecentJobsListSection
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity

internal class ScheduledJobsListWrapper(
    private val activity: DriverScheduledJobsActivity,
    val list: RecentJobsListSection
) :
    BaseListener by (list) {

    fun setEmptyText(text: String?) {}

    override fun setVisible(value: Boolean) {
        list.setVisible(value)
        activity.isScrollEnabled = value
        // Expanding the app bar only on hide keeps the header fully shown while the list is away
        // and scrolling is off.
        if (!value) activity.getAppBarLayout().setExpanded(true)
    }
}
