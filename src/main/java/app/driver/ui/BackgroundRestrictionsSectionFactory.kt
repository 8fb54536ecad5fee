/*
 * Builds, on each call, one UI piece of the background-restrictions screen, chosen by the
 * sectionType fixed at construction; rows of the list branch come from
 * RestrictionItemHolderCreator. The result is typed Any, so callers must cast it to the kind that
 * type yields.
 */
package app.driver.ui

import android.view.View
import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity
import iq.com.amin.karbala.driver.R
import app.adapter.DetailsItemAdapterConfig
import widgets.ButtonView
import widgets.ContainerView
import widgets.TextView2
import lists.ListSection
import app.restrictions.RestrictionItem

class BackgroundRestrictionsSectionFactory(
    private val activity: DriverBackgroundRestrictionsActivity,
    private val sectionType: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (sectionType) {
            0 -> ListSection<RestrictionItem>(
                activity,
                R.id.restrictions_list,
                DetailsItemAdapterConfig(
                    R.layout.driver_background_restriction_item,
                    RestrictionItemHolderCreator
                ),
                null,
                false,
                null,
                120
            )
            1 -> TextView2(activity, R.id.restrictions_summary)
            2 -> ContainerView(activity, R.id.restrictions_title)
            3 -> ButtonView(activity, R.id.button_skip_forevermore)
            4 -> ButtonView(activity, R.id.button_ok)
            // Type 5 returns the bare toolbar View rather than a wrapper; every value outside 0 to
            // 5 yields a new ToolbarVisibilityController.
            5 -> activity.findViewById<View>(R.id.toolbar)
            else -> ToolbarVisibilityController(activity)
        }
    }
}
