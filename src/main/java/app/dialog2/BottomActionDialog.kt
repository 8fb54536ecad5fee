/*
 * Anchors a dialog to the bottom of the screen at full width, and can show one extra action as a
 * toolbar button. setToolbarAction needs frameView and the toolbar button to exist; otherwise it
 * does nothing. onCreate runs the base animation setup first, then sets gravity and width on the
 * same window attributes.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.clicks.DialogClickListener
import app.dialogs.DialogListener
import app.dialogs.DialogManager
import app.metrics.ViewMetrics
import actions.DialogAction
import app.theme.ColorStateProvider
import iq.com.amin.karbala.driver.R

/**
 * Bottom-sheet style action dialog with a toolbar action button.
 */
open class BottomActionDialog(
    context: Context,
    manager: DialogManager, listener: DialogListener
) : BaseActionDialog(
    context, R.style.CustomBottomDialogStyle,
    R.layout.dialog_frame_bottom, manager, listener
) {
    fun setToolbarAction(action: DialogAction) {
        val frame: View? = this.frameView
        if (frame != null) {
            val toolbarButton: TextView? =
                frame.findViewById<View>(R.id.dialog_toolbar_button) as TextView?
            if (toolbarButton != null) {
                // The text color comes from the default tint, resolved against the button's own
                // context; the text size is set to size_L after the listener.
                toolbarButton.setTextColor(ColorStateProvider.DEFAULT_TINT.resolveColorStateList(toolbarButton.context))
                toolbarButton.setText(action.title)
                toolbarButton.setVisibility(View.VISIBLE)
                // The listener gets this dialog and the same action object that the button shows.
                toolbarButton.setOnClickListener(DialogClickListener(this, 3, action))
                ViewMetrics.applyTextSize(toolbarButton, R.dimen.size_L)
            }
        }
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = getWindow()
        val lp: WindowManager.LayoutParams? = if (window == null) null else window.getAttributes()
        if (lp != null) {
            // 0x50 is Gravity.BOTTOM, which pins the window to the bottom edge.
            lp.gravity = 0x50
        }
        if (lp != null) {
            // -1 is MATCH_PARENT, so the window spans the full screen width.
            lp.width = -1
        }
        val currentWindow: Window? = getWindow()
        // The changed attributes are written back; without a window, nothing is applied.
        currentWindow?.setAttributes(lp)
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0
    }
}
