package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import iq.com.amin.karbala.driver.R
import q3.setContentLayout
import app.driver.ui.DriverProfileComponentFactory as DriverProfileLazyInitializer
import app.ui.screens.ProfileScreen
import xg.BaseActivity

class DriverProfileActivity :
    BaseActivity(),
    ProfileScreen {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read from the main thread; the
     * integer picks which value the shared initializer builds.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, DriverProfileLazyInitializer(this, 1))

    private val toolbarLazy by lazy(LazyThreadSafetyMode.NONE, DriverProfileLazyInitializer(this, 0))

    private val contentLazy by lazy(LazyThreadSafetyMode.NONE, DriverProfileLazyInitializer(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set here before any of the lazy views are first read, since they
        // resolve against the inflated content.
        setContentLayout(R.layout.driver_profile)
    }
}
