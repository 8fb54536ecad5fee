/*
 * Wraps a TabLayout as a ContainerView for the scheduled-jobs screen and remembers a selected tab
 * index, with -1 meaning none. run re-selects that tab while restoring is raised, then posts a
 * TabSelectRunnable to the tab layout so that it runs after the current call returns.
 */
package app.driver.ui

import com.google.android.material.tabs.TabLayout
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity
import java.util.function.Consumer
import widgets.ContainerView
import app.listener.TabSelectionControl

class ScheduledJobsTabListener(
    val tabLayout: TabLayout,
    val activity: DriverScheduledJobsActivity
) : ContainerView(tabLayout), TabSelectionControl {
    var selectedIndex = -1
    var pendingCallback: Consumer<*>? = null

    // Set while the remembered tab is being selected again
    var restoring = false

    init {
        tabLayout.a(n7.ScheduledJobsTabSelectedListener(1, this))
    }

    fun run() {
        tabLayout.g0.remove(activity.offsetChangedListener)
        restoring = true
        val index = selectedIndex
        if (index != -1) {
            // An index outside 0 until tabCount is skipped silently; a found tab whose f is null
            // throws IllegalArgumentException.
            val tab: n7.g_2? = if (index >= 0 && index < tabLayout.tabCount) tabLayout.t[index] else null
            if (tab != null) {
                val parent = tab.f ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                parent.h(tab)
            }
        }
        restoring = false
        tabLayout.post(TabSelectRunnable(tabLayout, activity, 1))
    }
}
