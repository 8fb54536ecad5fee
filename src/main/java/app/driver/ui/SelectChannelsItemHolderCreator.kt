/*
 * Creates a SelectChannelsItemHolder for each row view of the channels list.
 */
package app.driver.ui

import android.view.View

object SelectChannelsItemHolderCreator : (View) -> SelectChannelsItemHolder {
    override fun invoke(view: View): SelectChannelsItemHolder {
        return SelectChannelsItemHolder(view)
    }
}
