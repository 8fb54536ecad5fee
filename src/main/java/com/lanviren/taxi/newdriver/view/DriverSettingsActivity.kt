/*
 * Shows the settings page. onCreate sets the layout and title and adds vertical spacing to the
 * items list. It then has the PresenterBase create a view and attaches the presenter to it.
 * screenView records that a view was made, and onDestroy detaches the presenter only in that case.
 * The localized strings, icon provider and component come from the application's screenHost.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.SettingsListInitializer
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.PresenterBase
import app.screen.ScreenView
import app.screen.ViewContext
import com.lanviren.taxi.newdriver.DriverApplication
import iq.com.amin.karbala.driver.R
import locale.LocalizedStrings
import q3.setContentLayout
import ql.SettingsScreen
import viewmodel.BaseViewModel
import xf.ItemSpacingDecoration
import xg.BaseActivity

class DriverSettingsActivity :
    BaseActivity(),
    SettingsScreen,
    ViewContext {

    /**
     * The entry list, built on first use by this factory with selector 18; the lazy is not
     * synchronized. The field has the name its reader (FunctionDispatcher 9) reads.
     */
    @JvmField
    val settingsList = lazy(LazyThreadSafetyMode.NONE, SettingsListInitializer(18, this))

    /** The presenter's view of this page (createView). */
    var screenView: ScreenView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.driver_settings)
        getToolbar().setTitle(getString(R.string.Settings_Title))

        findViewById<RecyclerView>(R.id.items_list)
            .apply {
                addItemDecoration(
                    ItemSpacingDecoration(this@DriverSettingsActivity)
                        .apply {
                            // 24dp is converted to pixels for the screen density, and toInt drops
                            // the fraction. For example, at density 1.5 this gives 36.0, so the
                            // spacing is 36 px.
                            verticalSpacing = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                24.0f,
                                this@DriverSettingsActivity.resources.displayMetrics
                            ).toInt()
                        }
                )
            }
        // The settings presenter (ProfilePresenter, mode 1) shows its entries in its view.
        (presenter as? PresenterBase)?.let {
            val view = it.createView(this)
            screenView = view
            // screenView is set before this cast, so if createView returns something other than a
            // BaseViewModel, this throws with screenView already non-null.
            it.attach(view as BaseViewModel)
        }
    }

    override fun onDestroy() {
        // screenView stays null when the presenter is not a PresenterBase, so detach runs only
        // after a view was created.
        if (screenView != null) {
            (presenter as PresenterBase).detach()
        }
        super.onDestroy()
    }

    /**
     * Each getter casts application to DriverApplication and reads screenHost again on every call.
     */
    override fun getLocalized(): LocalizedStrings = (application as DriverApplication).screenHost.getLocalized()

    override fun getIconProvider(): Any = (application as DriverApplication).screenHost.getIconProvider()

    override fun getComponent(): Any = (application as DriverApplication).screenHost.getComponent()
}
