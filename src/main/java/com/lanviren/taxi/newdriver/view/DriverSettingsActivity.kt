package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.l0_2
import androidx.recyclerview.widget.RecyclerView
import iq.com.amin.karbala.driver.R
import q3.setContentLayout
import ql.SettingsScreen
import xf.ItemSpacingDecoration
import xg.BaseActivity

class DriverSettingsActivity :
    BaseActivity(),
    SettingsScreen {

    /**
     * The view model is built on first use by this factory with selector 18; the lazy is not
     * synchronized.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, l0_2(18, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.driver_settings)
        getToolbar().setTitle(getString(R.string.Settings_Title))

        findViewById<RecyclerView>(R.id.items_list)
            .apply {
                addItemDecoration(
                    ItemSpacingDecoration(this@DriverSettingsActivity)
                        .apply {
                            // Converts 24dp to pixels for the current density, e.g. 24 × 2.0 =
                            // 48px at xhdpi; toInt truncates fractions.
                            verticalSpacing = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                24.0f,
                                this@DriverSettingsActivity.resources.displayMetrics
                            ).toInt()
                        }
                )
            }
    }
}
