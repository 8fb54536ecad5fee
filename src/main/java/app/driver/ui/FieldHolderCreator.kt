/*
 * Function object that wraps each given row view in a new DriverRecentJobWaypointHolder.
 */
package app.driver.ui

import android.view.View

object FieldHolderCreator : (View) -> DriverRecentJobWaypointHolder {
	override fun invoke(item: View): DriverRecentJobWaypointHolder = DriverRecentJobWaypointHolder(item)
}
