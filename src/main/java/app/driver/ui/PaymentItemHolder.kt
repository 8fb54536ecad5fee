/*
 * Recycler row holder for one payment entry, wrapping the row's name and value text views by id so
 * it can serve as a PaymentItem.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.driver2.PaymentItem
import widgets.TextView2
import iq.com.amin.karbala.driver.R

class PaymentItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PaymentItem {
	val nameView = TextView2(itemView, R.id.driver_payment_item_name)
	val valueView = TextView2(itemView, R.id.driver_payment_item_value)
}
