/*
 * Holds one subscription-details row: a field name text and a field value text, both bound to ids
 * in the row view.
 */
package app.driver.ui

import android.view.View
import iq.com.amin.karbala.driver.R
import widgets.TextView2
import app.subscription.SubscriptionDetailsField

class SubscriptionDetailsFieldHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), SubscriptionDetailsField {
    val fieldName: TextView2 = TextView2(itemView, R.id.subscription_details_field_name)
    val fieldValue: TextView2 = TextView2(itemView, R.id.subscription_details_field_value)
}
