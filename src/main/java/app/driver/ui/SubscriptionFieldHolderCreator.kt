package app.driver.ui

import android.view.View

object SubscriptionFieldHolderCreator : (View) -> SubscriptionDetailsFieldHolder {
	/**
	 * Builds a holder for each row of the second field list.
	 */
	override fun invoke(item: View): SubscriptionDetailsFieldHolder = SubscriptionDetailsFieldHolder(item)
}
