/*
 * When run, passes the activity's offsetChangedListener to the tab layout's a. Index 0 and every
 * other caseIndex make that same call.
 */
package app.driver.ui

import com.google.android.material.tabs.TabLayout
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity

internal class TabSelectRunnable(
    private val layout: TabLayout,
    private val activity: DriverScheduledJobsActivity,
    private val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> layout.a(activity.offsetChangedListener)
            else -> layout.a(activity.offsetChangedListener)
        }
    }
}
