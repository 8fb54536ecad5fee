/*
 * Holds one get-in-touch row, wrapping its text view once when the holder is created.
 */
package app.screens

import android.view.View
import app.contact.GetInTouchItem
import widgets.TextView2
import iq.com.amin.karbala.driver.R
import androidx.recyclerview.widget.RecyclerView

class GetInTouchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), GetInTouchItem {

    val textView = TextView2(itemView, R.id.get_in_touch_item_text)
}
