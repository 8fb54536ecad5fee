/*
 * Recycler row holder for one ladder goal, wrapping the row's name text, value hint and icon by id
 * so the row can serve as a LadderGoalItem.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.indicator.HintView
import app.ladder.LadderGoalItem
import widgets.AvatarView as AvatarImageWrapper
import widgets.TextView2
import iq.com.amin.karbala.driver.R

class DriverLadderGoalHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LadderGoalItem {
	val nameView = TextView2(itemView, R.id.driver_ladder_goal_item_name)
	val valueView = HintView(itemView, R.id.driver_ladder_goal_item_value, 2)
	val iconView = AvatarImageWrapper(itemView, R.id.driver_ladder_goal_item_icon)
}
