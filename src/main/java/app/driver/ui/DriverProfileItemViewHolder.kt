/*
 * Row holder for the profile item list. It finds the item's name text view once and exposes it
 * through ProfileItemView.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.screens.ProfileItemView
import widgets.TextView2
import iq.com.amin.karbala.driver.R

class DriverProfileItemViewHolder(itemView: View) : ViewHolder(itemView), ProfileItemView {
    override val name: TextView2 = TextView2(itemView, R.id.driver_profile_item_name)
}
