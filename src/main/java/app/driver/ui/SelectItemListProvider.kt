/*
 * Builds one view wrapper for the select item screen, chosen by kind.
 */
package app.driver.ui

import app.adapter.DetailsItemAdapterConfig as ProfileItemAdapterConfig
import app.list.DividerDecoration
import app.list.ProfileItemsListView
import widgets.TextView2
import com.lanviren.taxi.newdriver.view.SelectItemActivity
import iq.com.amin.karbala.driver.R

class SelectItemListProvider(
	val activity: SelectItemActivity,
	val kind: Int,
) : () -> Any {
	/**
	 * Kind 0 gives the item list, with SelectItemHolderCreator rows and dividers from the
	 * activity's resources. Any other kind, negative ones included, gives the page title.
	 */
	override fun invoke(): Any = when (kind) {
		0 -> ProfileItemsListView(activity, R.id.select_item_items, ProfileItemAdapterConfig(R.layout.select_item_list_item, SelectItemHolderCreator), DividerDecoration(activity.resources))
		else -> TextView2(activity, R.id.select_item_page_title)
	}
}
