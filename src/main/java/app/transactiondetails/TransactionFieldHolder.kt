/*
 * Row holder for one transaction detail field; the name and value text wrappers are bound to the
 * item view's child ids when the holder is built.
 */
package app.transactiondetails

import android.view.View
import bm.ItemHolder
import iq.com.amin.karbala.driver.R
import androidx.recyclerview.widget.RecyclerView
import widgets.TextView2

class TransactionFieldHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemHolder {

  val nameView: TextView2 =  TextView2(itemView, R.id.transaction_details_field_name)
  val valueView: TextView2 = TextView2(itemView, R.id.transaction_details_field_value)
}
