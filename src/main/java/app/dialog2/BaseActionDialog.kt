/*
 * Shared base for the dialogs in this package: it adds a text message view, picks a button layout
 * for each ButtonStyle and sets the window's slide animation when the dialog is created.
 * fullAnimation has to be set before onCreate runs, because it is read only there to choose
 * between the full slide and the slide without an enter animation.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.dialogs.DialogListener
import app.dialogs.DialogManager
import app.dialogs.ManagedDialog
import app.session4.ButtonStyle
import iq.com.amin.karbala.driver.R

/**
 * Base dialog with a slide animation and a message layout.
 */
abstract class BaseActionDialog(
    context: Context,
    style: Int,
    layout: Int,
    manager: DialogManager,
    listener: DialogListener
) : ManagedDialog(context, style, layout, manager, listener) {
    /**
     * Read only in onCreate: true picks SlideDialogAnimationFull, and false picks the variant
     * without an enter animation.
     */
    var fullAnimation: Boolean

    init {
        this.fullAnimation = true
    }

    override fun setMessage(message: String?) {
        // A null message leaves the content view as it was.
        if (message != null) {
            val view: TextView = getLayoutInflater()
                .inflate(R.layout.dialog_message, null as ViewGroup?) as TextView
            view.setText(message)
            setContentView(
                view,
                ViewGroup.LayoutParams(-2, -2)
            )
        }
    }

    // The first style gets the primary button, the next two the secondary one.
    final override fun getButtonLayout(style: ButtonStyle): Int {
        return when (style.ordinal) {
            0 -> R.layout.dialog_button_primary
            1, 2 -> R.layout.dialog_button_secondary
            else -> throw NoWhenBranchMatchedException()
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val window: Window? = getWindow()
        // Without a window, the dialog keeps its default animations.
        val attrs: WindowManager.LayoutParams? = if (window == null) null else window.getAttributes()
        if (attrs != null) {
            attrs.windowAnimations =
                if (this.fullAnimation) R.style.SlideDialogAnimationFull
                else R.style.SlideDialogAnimationWithoutEnter
        }
    }
}
