/*
 * Creates a RestrictionNameHolder per row view of the restrictions list.
 */
package app.driver.ui

import android.view.View

object RestrictionItemHolderCreator : (View) -> RestrictionNameHolder {
    override fun invoke(view: View): RestrictionNameHolder {
        return RestrictionNameHolder(view)
    }
}
