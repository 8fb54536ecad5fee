/*
 * Row holder for a selectable item. It sets the row background from ListItemBackground and wraps
 * the name text and end icon by id.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.drawable.ListItemBackground
import app.select.SelectItem
import widgets.AvatarView as AvatarImageWrapper
import widgets.TextView2
import iq.com.amin.karbala.driver.R

class SelectItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), SelectItem {
	/**
	 * Declared before the fields, so this block runs first; it only touches the row view.
	 */
	init {
		itemView.background = ListItemBackground.create(itemView.context)
	}

	val nameView = TextView2(itemView, R.id.select_item_name)
	val iconEndView = AvatarImageWrapper(itemView, R.id.select_item_icon_end)
}
