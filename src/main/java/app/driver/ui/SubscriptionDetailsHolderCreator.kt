/*
 * Function object that wraps each given row view in a new SubscriptionDetailsFieldHolder.
 */
package app.driver.ui

import android.view.View

object SubscriptionDetailsHolderCreator : (View) -> SubscriptionDetailsFieldHolder {
	override fun invoke(item: View): SubscriptionDetailsFieldHolder = SubscriptionDetailsFieldHolder(item)

}
