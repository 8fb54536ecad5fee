/*
 * A RecyclerView holder that finds its name TextView2 once, when the holder is made, by its
 * resource id.
 */
package app.screens

import android.view.View
import iq.com.amin.karbala.driver.R
import widgets.TextView2

/**
 * Holder for a row of the region picker's list: the region's name.
 */
class RegionItemHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    val name = TextView2(view, R.id.region_picker_item_name)
}
