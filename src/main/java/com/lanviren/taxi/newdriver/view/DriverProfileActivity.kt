package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import app.dispatch.PresenterBase
import app.events.ProfileAction
import app.events.ProfileActionEvent
import app.screen.ActionEvent
import app.screen.ScreenView
import app.screen.ViewContext
import app.screen.ViewState
import com.lanviren.taxi.newdriver.DriverApplication
import iq.com.amin.karbala.driver.R
import locale.LocalizedStrings
import q3.setContentLayout
import app.driver.ui.DriverProfileComponentFactory as DriverProfileLazyInitializer
import app.ui.screens.ProfileScreen
import viewmodel.BaseViewModel
import widgets.TextView2
import xg.BaseActivity

/**
 * The profile page: its presenter (app.dispatch.ProfilePresenter, mode 0) makes its view in this
 * page (the view's context, with the app's texts, icons and component), which shows the
 * presenter's state in the lazies; what the driver does (the view's results) and back go to the
 * presenter as its actions.
 */
class DriverProfileActivity :
    BaseActivity(),
    ProfileScreen,
    ViewContext,
    ViewState {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read from the main thread; the
     * integer picks which value the shared initializer builds.
     */
    val pageTitle by lazy(LazyThreadSafetyMode.NONE, DriverProfileLazyInitializer(this, 1))

    val companyNameLazy by lazy(LazyThreadSafetyMode.NONE, DriverProfileLazyInitializer(this, 0))

    val itemsListLazy by lazy(LazyThreadSafetyMode.NONE, DriverProfileLazyInitializer(this, 2))

    /** The presenter's view of this page (createView). */
    var screenView: ScreenView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set here before any of the lazy views are first read, since they
        // resolve against the inflated content.
        setContentLayout(R.layout.driver_profile)
        (pageTitle as TextView2).setValue(getString(R.string.sideMenuProfile))
        val profile = presenter as? PresenterBase ?: return
        val view = profile.createView(this)
        screenView = view
        (view as BaseViewModel).attach(this)
        profile.attach(view)
    }

    override fun onDestroy() {
        if (screenView != null) {
            (presenter as PresenterBase).detach()
            (screenView as BaseViewModel).detach()
        }
        super.onDestroy()
    }

    @Deprecated("Back goes to the presenter, which closes the page.")
    override fun onBackPressed() {
        val profile = presenter as? PresenterBase
        if (profile != null && !profile.finished) {
            profile.onAction(ProfileActionEvent(ProfileAction.CLOSE, null))
            return
        }
        super.onBackPressed()
    }

    override fun strings(): LocalizedStrings = getLocalized()

    /** The view's result, an action of the driver, goes to the presenter. */
    override fun onResult(result: Any?) {
        val profile = presenter as PresenterBase
        if (!profile.finished) {
            profile.onAction(result as ActionEvent)
        }
    }

    override fun getLocalized(): LocalizedStrings = (application as DriverApplication).screenHost.getLocalized()

    override fun getIconProvider(): Any = (application as DriverApplication).screenHost.getIconProvider()

    override fun getComponent(): Any = (application as DriverApplication).screenHost.getComponent()
}
