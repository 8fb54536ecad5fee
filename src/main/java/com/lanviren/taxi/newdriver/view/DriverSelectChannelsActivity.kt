package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import app.channels.SelectChannelsController
import iq.com.amin.karbala.driver.R
import q3.setContentLayout
import app.driver.ui.SelectChannelsSectionFactory as DriverSelectChannelsLazyInitializer
import sk.SelectChannelsScreen
import xg.BaseActivity

class DriverSelectChannelsActivity :
    BaseActivity(),
    SelectChannelsScreen {

    /**
     * With NONE mode the lazies are unsynchronized; access them only on the main thread after
     * setContentLayout. The page title stays a Lazy: app.wallet.SwitchFunction reads it as titleView.
     */
    @JvmField
    val titleView = lazy(LazyThreadSafetyMode.NONE, DriverSelectChannelsLazyInitializer(this, 1))

    val channelsListLazy by lazy(LazyThreadSafetyMode.NONE, DriverSelectChannelsLazyInitializer(this, 0))

    val saveButtonLazy by lazy(LazyThreadSafetyMode.NONE, DriverSelectChannelsLazyInitializer(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing activities skip inflation, so the lazies must not be read afterwards.
        if (isFinishing) return
        setContentLayout(R.layout.select_channels)
        (presenter as? SelectChannelsController)?.show(this)
    }
}
