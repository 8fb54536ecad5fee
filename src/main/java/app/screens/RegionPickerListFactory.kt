/*
 * Builds one region picker binding per id. Id 0 gives a list section over all RegionType values
 * whose rows come from holder creator 3. Any other id gives the search box text field.
 */
package app.screens

import app.adapter.EnumAdapterFactory
import app.indicator.ScheduledJobHolderCreator
import app.model.RegionType
import app.list.RecentJobsListSection
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity
import iq.com.amin.karbala.driver.R
import widgets.EditTextView

class RegionPickerListFactory(
    val activity: RegionPickerActivity,
    val id: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (id) {
            0 -> recentServerRequestsListSection()
            else -> editTextView()
        }
    }

    /**
     * The creator receives id 3 here, while DocumentsScreenFactory passes 2, so the two screens
     * configure the same creator class differently.
     */
    private fun recentServerRequestsListSection() = RecentJobsListSection(
        activity,
        R.id.region_picker_list,
        EnumAdapterFactory(
            RegionType.values(),
            ScheduledJobHolderCreator(id = 3, activity = activity)
        ),
    )

    private fun editTextView() = EditTextView(activity, R.id.region_picker_search_box)
}
