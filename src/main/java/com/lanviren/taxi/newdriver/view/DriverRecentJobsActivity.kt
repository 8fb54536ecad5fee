package com.lanviren.taxi.newdriver.view

import al.RecentJobsScreen
import android.os.Bundle
import iq.com.amin.karbala.driver.R
import q3.setContentLayout
import app.driver.ui.RecentJobsSectionFactory as DriverRecentJobsLazyInitializer
import xg.BaseActivity

class DriverRecentJobsActivity :
    BaseActivity(),
    RecentJobsScreen {

    companion object {
        const val PAGE_SIZE_DEFAULT = 0
    }

    /**
     * Each lazy is built on first access by the same initializer; the index selects which member
     * it produces, so indices must stay distinct.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, DriverRecentJobsLazyInitializer(this, 3))

    private val toolbarLazy by lazy(LazyThreadSafetyMode.NONE, DriverRecentJobsLazyInitializer(this, 2))

    private val listLazy by lazy(LazyThreadSafetyMode.NONE, DriverRecentJobsLazyInitializer(this, 0))

    private val emptyViewLazy by lazy(LazyThreadSafetyMode.NONE, DriverRecentJobsLazyInitializer(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the base class has already decided to finish, inflating the layout is skipped so no
        // views are bound for a closing screen.
        if (isFinishing) return
        setContentLayout(R.layout.driver_recent_jobs)
    }
}
