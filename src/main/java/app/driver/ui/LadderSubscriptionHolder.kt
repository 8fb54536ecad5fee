/*
 * Holds the views of one ladder subscription row: a hint badge, titles, reach texts and two nested
 * lists, one of goals and one of item details. Each wrapper is looked up from the row view by id
 * when the holder is built. The init block then sets the row background and the rounded background
 * of the top hint label.
 */
package app.driver.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.RowHolderCreator
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DetailsItemAdapterConfig as ProfileItemAdapterConfig
import app.decoration.DividerPosition as DividerEdge
import app.decoration.ItemDecoration
import app.drawable.ListItemBackground
import app.ladder.LadderSubscriptionItem
import app.list.ProfileItemsListView
import widgets.AvatarView as AvatarImageWrapper
import widgets.TextView2
import iq.com.amin.karbala.driver.R

class LadderSubscriptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LadderSubscriptionItem {
	val iconView = AvatarImageWrapper(itemView, R.id.driver_ladder_subscription_hint_icon)
	/**
	 * SubscriptionHintHolder finds its own container inside this row and styles it.
	 */
	val hintHolder = SubscriptionHintHolder(itemView)
	val hintTopView = TextView2(itemView, R.id.driver_ladder_subscription_hint_top)
	val nameView = TextView2(itemView, R.id.driver_ladder_subscription_name)
	val itemTitleView = TextView2(itemView, R.id.driver_ladder_subscription_item_title)
	val reachTitleView = TextView2(itemView, R.id.driver_ladder_subscription_reach_title)
	val reachTextView = TextView2(itemView, R.id.driver_ladder_subscription_reach_text)
	/**
	 * Goal list: each row uses the driver_ladder_goal_item layout and the LADDER_GOAL creator,
	 * with dividers at top and bottom.
	 */
	val goalsList = ProfileItemsListView(itemView, R.id.driver_ladder_subscription_goals, ProfileItemAdapterConfig(R.layout.driver_ladder_goal_item, RowHolderCreator.LADDER_GOAL), false, ItemDecoration(itemView.context, null, DividerEdge.TOP_AND_BOTTOM))
	val reachHintView = TextView2(itemView, R.id.driver_ladder_subscription_reach_hint)
	/**
	 * The detail list passes true where the goal list passes false, and draws dividers only at the
	 * top of each row.
	 */
	val detailList = ProfileItemsListView(itemView, R.id.driver_ladder_subscription_item_detail_list, ProfileItemAdapterConfig(R.layout.driver_ladder_subscription_item_detail_item, RowHolderCreator.SUBSCRIPTION_DETAIL), true, ItemDecoration(itemView.context, null, DividerEdge.TOP))
	val headerContainer = itemView.findViewById<View>(R.id.driver_ladder_subscription_header_container)
	val reachContainer = itemView.findViewById<View>(R.id.driver_ladder_subscription_reach_container)

	init {
		val context = itemView.context
		// The background drawable is built by ListItemBackground.create from this row's context.
		itemView.findViewById<View>(R.id.driver_ladder_subscription_item_background).background = ListItemBackground.create(context)

		// The hint_top label, also wrapped by hintTopView, gets a rounded rectangle filled with
		// the neutral accent color, replacing any background from the layout.
		itemView.findViewById<View>(R.id.driver_ladder_subscription_hint_top).apply {
			background = GradientDrawable().apply {
				shape = GradientDrawable.RECTANGLE
				setColor(ContextCompat.getColor(context, R.color.accent_neutral))
				val topRadius = context.resources.getDimension(R.dimen.size_M)
				// The array holds an x and a y radius for each of the four corners, all set to
				// size_M, so every corner is rounded alike.
				cornerRadii = floatArrayOf(
					topRadius, topRadius, topRadius, topRadius,
					topRadius, topRadius, topRadius, topRadius
				)
			}
		}
	}
}
