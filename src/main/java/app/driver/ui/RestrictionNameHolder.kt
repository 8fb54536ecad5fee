/*
 * Holds one restriction row's name text, wrapped in TextView2 after a direct findViewById on the
 * row view.
 */
package app.driver.ui

import android.view.View
import android.widget.TextView
import iq.com.amin.karbala.driver.R
import widgets.TextView2
import app.restrictions.RestrictionItem

class RestrictionNameHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), RestrictionItem {
    val restrictionName = TextView2(itemView.findViewById<TextView>(R.id.restriction_name))
}
