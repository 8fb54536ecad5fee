/*
 * Small activity helpers for setting the content view and for watching layout passes.
 */
package q3

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import iq.com.amin.karbala.driver.R
import xg.BaseToolbarActivity

/** Shows the layout as the activity's content. */
fun Activity.setContentLayout(layoutId: Int) {
    setContentView(layoutId)
}

/** Shows the layout, which holds the toolbar, and keeps the toolbar for the activity's title. */
fun BaseToolbarActivity.setToolbarLayout(layoutId: Int) {
    setContentView(layoutId)
    // The layout must contain a view with the id R.id.toolbar; the lookup runs right after
    // setContentView, so only the layout just set is searched.
    toolbar = findViewById<Toolbar>(R.id.toolbar)
}

/**
 * Calls the listener with the room (px) the system bars take at the bottom of the window, each
 * time the activity's content is laid out.
 */
fun Activity.addLayoutListener(listener: (Int) -> Any?) {
    // Fires on every layout pass of the content view. rootWindowInsets is null while the view is
    // detached, and 0 is passed then. The listener's return value is ignored.
    findViewById<View>(android.R.id.content).addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        listener(view.rootWindowInsets?.systemWindowInsetBottom ?: 0)
    }
}
