/*
 * Holds the views of one ride-detail row: a name text and a value HintView;
 * RecentOrderSectionFactory creates it through DataFieldItemHolderCreatorFactory.
 */
package app.driver.ui

import android.view.View
import iq.com.amin.karbala.driver.R
import widgets.TextView2
import app.indicator.HintView
import app.route.detail.RideDetailItem

class DataFieldItemHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), RideDetailItem {
    val name = TextView2(itemView, R.id.data_field_item_name)
    val value = HintView(itemView, R.id.data_field_item_value, 4)
}
