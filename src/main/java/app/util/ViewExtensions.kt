package app.util

import android.view.View

/** Shows the view, or hides it without keeping its space. */
fun View.showOrHide(visible: Boolean) = ViewUtils.setVisible(this, visible)
