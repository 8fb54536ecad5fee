/*
 * Creates a DriverProfileItemViewHolder for each row view passed in.
 */
package app.driver.ui

import android.view.View

object ItemHolderCreatorY : (View) -> DriverProfileItemViewHolder {
    override fun invoke(view: View): DriverProfileItemViewHolder {
        return DriverProfileItemViewHolder(view)
    }
}
