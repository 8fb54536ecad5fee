/*
 * Builds, per call, one UI piece of the select-channels screen chosen by sectionType: the channel
 * list, whose rows come from SelectChannelsItemHolderCreator with the select_channels_item layout,
 * the page title, or the save button.
 */
package app.driver.ui

import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity
import iq.com.amin.karbala.driver.R
import app.adapter.DetailsItemAdapterConfig
import app.decoration.ItemDecoration
import widgets.ButtonView
import widgets.TextView2
import lists.ListSection
import app.channels.ChannelItem

class SelectChannelsSectionFactory(
    private val activity: DriverSelectChannelsActivity,
    sectionType: Int
) : () -> Any {

    private val sectionType: Int = sectionType

    override fun invoke(): Any {
        return when (sectionType) {
            0 -> ListSection<ChannelItem>(
                activity,
                R.id.select_channels_list,
                DetailsItemAdapterConfig(
                    R.layout.select_channels_item,
                    SelectChannelsItemHolderCreator
                ),
                null,
                false,
                ItemDecoration(activity, null, null, 56),
                88
            )
            1 -> TextView2(activity, R.id.select_channels_page_title)
            // Type 2 and every unlisted type both give a new wrapper over the same save button id.
            2 -> ButtonView(activity, R.id.select_channels_save_button)
            else -> ButtonView(activity, R.id.select_channels_save_button)
        }
    }
}
