/*
 * Shows the scheduled jobs page. Its lazies all come from one factory keyed by index and produce
 * the view model, tabs, label, list, online switch and app bar on first read. onCreate sets the
 * layout and toolbar title, and gives the app bar a behavior whose o_2 is a
 * ScheduledJobsToolbarBinder for this page. It then attaches the view model. The lazies are
 * unsynchronized, so they must be read on the main thread.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.dialog.ScheduledJobsScreen
import iq.com.amin.karbala.driver.R
import n7.OffsetChangedListener
import q3.setContentLayout
import app.driver.ui.ScheduledJobsComponentFactory as DriverScheduledJobsLazyInitializer
import app.driver.ui.ScheduledJobsTabsHolder
import app.driver.ui.ScheduledJobsToolbarBinder
import widgets.SwitchView
import xg.BaseActivity

class DriverScheduledJobsActivity :
    BaseActivity(),
    ScheduledJobsScreen {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * viewModel is first read at the end of onCreate, so the factory's index 1 builds it after the
     * layout is set.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, DriverScheduledJobsLazyInitializer(this, 1))

    // The tabs, the empty text, the list and the offline switch, under the names their readers (ActivityFieldFunction
    // 4-6, the view model) read them by.
    @JvmField
    val jobsTabsLazy = lazy(LazyThreadSafetyMode.NONE, DriverScheduledJobsLazyInitializer(this, 4))

    @JvmField
    val labelLazy = lazy(LazyThreadSafetyMode.NONE, DriverScheduledJobsLazyInitializer(this, 3))

    @JvmField
    val jobsListLazy = lazy(LazyThreadSafetyMode.NONE, DriverScheduledJobsLazyInitializer(this, 2))

    /** The "receive jobs when offline" switch (app.driver.ui.OnlineSwitchBinder; ActivityFieldFunction 3). */
    @JvmField
    val onlineSwitchLazy = lazy(LazyThreadSafetyMode.NONE, DriverScheduledJobsLazyInitializer(this, 5))

    private val appBarLazy = lazy(LazyThreadSafetyMode.NONE, DriverScheduledJobsLazyInitializer(this, 0))

    val offsetChangedListener = OffsetChangedListener(2, this)

    var isScrollEnabled: Boolean = false

    /**
     * This is an unchecked cast: the lazy at index 0 must yield an AppBarLayout, or the call
     * throws ClassCastException.
     */
    fun getAppBarLayout(): AppBarLayout = appBarLazy.value as AppBarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        setContentLayout(R.layout.driver_scheduled_jobs)
        getToolbar().setTitle(getString(R.string.ScheduledJobs_Title))

        // The params are cast to CoordinatorLayout.LayoutParams, so the app bar must be a direct
        // child of a CoordinatorLayout. The ?. only skips the case where the params are null.
        getAppBarLayout().layoutParams
            ?.apply {
                (this as CoordinatorLayout.LayoutParams).behavior =
                    AppBarLayout.Behavior().apply {
                        o_2 = ScheduledJobsToolbarBinder(this@DriverScheduledJobsActivity)
                    }
            }
        // The view model shows the presenter's jobs in their tabs.
        (viewModel as ScheduledJobsTabsHolder).attach()
    }
}
