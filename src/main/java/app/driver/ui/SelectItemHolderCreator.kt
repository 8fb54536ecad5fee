package app.driver.ui

import android.view.View

/**
 * Function object that builds a SelectItemHolder around each row view passed to it.
 */
object SelectItemHolderCreator : (View) -> SelectItemHolder {
	override fun invoke(item: View): SelectItemHolder = SelectItemHolder(item)

}
