/*
 * Builds one view wrapper of the subscription details screen per kind. Kinds 0 to 3 give the first
 * block's container, field list, level and title, and 4 gives the no-elements text. Kinds 5 to 7
 * and the fallback give the second block's parts in the same order.
 */
package app.driver.ui

import app.adapter.DetailsItemAdapterConfig as ProfileItemAdapterConfig
import app.list.ProfileItemsListView
import widgets.ContainerView
import widgets.TextView2
import com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity
import iq.com.amin.karbala.driver.R

class SubscriptionDetailsProvider(
	val activity: DriverSubscriptionDetailsActivity,
	val kind: Int,
) : () -> Any {
	/**
	 * Any kind above 7, or below 0, yields the second title text.
	 */
	override fun invoke(): Any = when (kind) {
		0 -> ContainerView(activity, R.id.subscription_details_first_container)
		// Both field lists use the same row layout. This one builds rows with
		// SubscriptionDetailsHolderCreator and the second with SubscriptionFieldHolderCreator, and
		// both make the same holder type.
		1 -> ProfileItemsListView(activity, R.id.subscription_details_first_fields, ProfileItemAdapterConfig(R.layout.driver_subscription_details_field, SubscriptionDetailsHolderCreator))
		2 -> TextView2(activity, R.id.subscription_details_first_level)
		3 -> TextView2(activity, R.id.subscription_details_first_title)
		4 -> TextView2(activity, R.id.subscription_details_no_elements_text)
		5 -> ContainerView(activity, R.id.subscription_details_second_container)
		6 -> ProfileItemsListView(activity, R.id.subscription_details_second_fields, ProfileItemAdapterConfig(R.layout.driver_subscription_details_field, SubscriptionFieldHolderCreator))
		7 -> TextView2(activity, R.id.subscription_details_second_level)
		else -> TextView2(activity, R.id.subscription_details_second_title)
	}
}
