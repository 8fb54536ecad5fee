/*
 * Recycler row holder for one subscription info entry, wrapping its name and value text views by
 * id so it can serve as a SubscriptionInfoItem.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ladder.SubscriptionInfoItem
import widgets.TextView2
import iq.com.amin.karbala.driver.R

class SubscriptionInfoItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), SubscriptionInfoItem {
	val nameView = TextView2(itemView, R.id.driver_ladder_subscription_item_info_item_name)
	val valueView = TextView2(itemView, R.id.driver_ladder_subscription_item_info_item_value)
}
