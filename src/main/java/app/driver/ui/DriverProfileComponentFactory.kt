/*
 * Builds one profile screen component, chosen by caseIndex. Indices 0 and 1 give text views found
 * by id in the activity. Any other index gives the item list, set up with the profile item layout,
 * its holder creator and spacing. createTextView checks caseIndex a second time to pick which text
 * view id to use.
 */
package app.driver.ui

import app.adapter.DetailsItemAdapterConfig as ProfileItemAdapterConfig
import app.decoration.SpacingItemDecoration
import app.driver.ui.ItemHolderCreatorY as ProfileItemHolderCreator
import app.list.ProfileItemsListView
import widgets.TextView2
import com.lanviren.taxi.newdriver.view.DriverProfileActivity
import iq.com.amin.karbala.driver.R

// Creates the driver profile screen component selected by caseIndex.
internal class DriverProfileComponentFactory(
    private val activity: DriverProfileActivity,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> createTextView()
            1 -> createTextView()
            else -> ProfileItemsListView(
                activity,
                R.id.driver_profile_items,
                ProfileItemAdapterConfig(R.layout.driver_profile_item, ProfileItemHolderCreator),
                SpacingItemDecoration(activity, null, null)
            )
        }
    }

    /**
     * Index 0 gives the company name. Every other index, including 1, gives the page title.
     */
    fun createTextView() = when (caseIndex) {
        0 -> TextView2(activity, R.id.driver_profile_company_name)
        else -> TextView2(activity, R.id.driver_profile_page_title)
    }

}
