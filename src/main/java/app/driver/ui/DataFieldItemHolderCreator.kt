/*
 * Creates a NameHintItemHolder, not a DataFieldItemHolder, for each row view passed in.
 */
package app.driver.ui

import android.view.View

object DataFieldItemHolderCreator : (View) -> NameHintItemHolder {
    override fun invoke(view: View): NameHintItemHolder {
        return NameHintItemHolder(view)
    }
}
