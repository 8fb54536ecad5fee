/*
 * Holds one channel row: its name text and a ChannelCheckboxView built over the whole row view.
 */
package app.driver.ui

import android.view.View
import iq.com.amin.karbala.driver.R
import widgets.TextView2
import app.channels.ChannelItem

class SelectChannelsItemHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), ChannelItem {
    val channelName = TextView2(itemView, R.id.select_channels_item_name)
    val channelCheckbox = ChannelCheckboxView(itemView)
}
