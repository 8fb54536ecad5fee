package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import app.components.ComponentHost
import app.components.ScreenComponent
import app.fenmerix.DriverScreen
import app.handlers.BasePresenter
import iq.com.amin.karbala.driver.R
import q3.setContentLayout
import app.driver.ui.RegisterCompletedViewFactory as DriverRegistrationCompletedLazyInitializer
import xg.BaseActivity

class DriverRegistrationCompletedActivity :
    BaseActivity(),
    DriverScreen,
    ComponentHost {

    /**
     * NONE mode means no synchronization; first access must happen on the main thread after the
     * content layout is set. The page title, which app.driver2.ViewFieldGetter reads as titleView.
     */
    @JvmField
    val titleView = lazy(LazyThreadSafetyMode.NONE, DriverRegistrationCompletedLazyInitializer(this, 3))

    val pageTitle: Any?
        get() = titleView.value

    // The fields app.fenmerix.ActivityFieldFunction reads (variants 2, 0 and 1).
    @JvmField
    val messageLazy = lazy(LazyThreadSafetyMode.NONE, DriverRegistrationCompletedLazyInitializer(this, 2))

    @JvmField
    val confirmButtonLazy = lazy(LazyThreadSafetyMode.NONE, DriverRegistrationCompletedLazyInitializer(this, 0))

    @JvmField
    val contactButtonLazy = lazy(LazyThreadSafetyMode.NONE, DriverRegistrationCompletedLazyInitializer(this, 1))

    /** The components the presenter made in this page (its texts and buttons). */
    @JvmField
    var component: ScreenComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazies below resolve views from this layout, so none may be touched before this
        // call.
        setContentLayout(R.layout.registration_completed)
        // The page's presenter (the registration success presenter) shows itself in the page's
        // views and takes its buttons' clicks.
        component = (presenter as? BasePresenter)?.createComponent(this)
    }
}
