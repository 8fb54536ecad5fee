/*
 * Holds a name and a hint text for one row, each wrapped in TextView2 after a direct findViewById
 * on the row view.
 */
package app.driver.ui

import android.view.View
import android.widget.TextView
import iq.com.amin.karbala.driver.R
import widgets.TextView2
import app.fields.NameHintItem

class NameHintItemHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), NameHintItem {
    val name = TextView2(itemView.findViewById<TextView>(R.id.name))
    val hint = TextView2(itemView.findViewById<TextView>(R.id.hint))
}
