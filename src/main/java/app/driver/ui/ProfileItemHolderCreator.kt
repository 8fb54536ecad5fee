package app.driver.ui

import android.view.View

/**
 * Builds a holder for each inflated driver profile row.
 */
object ProfileItemHolderCreator : (View) -> DriverProfileItemViewHolder {
    override fun invoke(item: View): DriverProfileItemViewHolder = DriverProfileItemViewHolder(item)
}
