package com.lanviren.taxi.newdriver.view

import al.RecentJobsScreen
import android.os.Bundle
import app.recentjobs.RecentJobsController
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
     * it produces, so indices must stay distinct. The fields have the names their reader
     * (app.driver2.ViewFieldGetter 11 to 14) reads: the page title, the no-orders text, the job
     * list (the initializer's 1) and the no-orders placeholder (its 0).
     */
    @JvmField
    val toolbarView = lazy(LazyThreadSafetyMode.NONE, DriverRecentJobsLazyInitializer(this, 3))

    @JvmField
    val subtitleView = lazy(LazyThreadSafetyMode.NONE, DriverRecentJobsLazyInitializer(this, 2))

    @JvmField
    val listView = lazy(LazyThreadSafetyMode.NONE, DriverRecentJobsLazyInitializer(this, 1))

    @JvmField
    val emptyView = lazy(LazyThreadSafetyMode.NONE, DriverRecentJobsLazyInitializer(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the base class has already decided to finish, inflating the layout is skipped so no
        // views are bound for a closing screen.
        if (isFinishing) return
        setContentLayout(R.layout.driver_recent_jobs)
        (presenter as? RecentJobsController)?.show(this)
    }
}
