/*
 * Holds one time-grid cell's view, and each read of subtitle builds a new TextView2 wrapper around
 * that cell's subtitle view.
 */
package app.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import widgets.TextView2
import app.timeselect.TimeSelectContract
import iq.com.amin.karbala.driver.R

internal class GridItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), TimeSelectContract {

    val subtitle: TextView2
        get() = TextView2(itemView, R.id.grid_item_subtitle)

}
