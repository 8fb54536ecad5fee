/*
 * Creates a DataFieldItemHolder per row view, for the details list of the recent-order screen.
 */
package app.driver.ui

import android.view.View

object DataFieldItemHolderCreatorFactory : (View) -> DataFieldItemHolder {
    override fun invoke(view: View): DataFieldItemHolder {
        return DataFieldItemHolder(view)
    }
}
