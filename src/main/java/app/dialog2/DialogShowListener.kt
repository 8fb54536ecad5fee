/*
 * On show, reports true for the request to the owner's showCallback. When not animated, this
 * happens immediately. When animated, it happens after animDuration through a posted
 * DelayedDialogAction, so the report comes after the enter animation.
 */
package app.dialog2

import android.content.DialogInterface
import app.requests.DialogRequest

/**
 * Handles a dialog being shown, animated or not.
 */
class DialogShowListener(
    val animated: Boolean, val owner: ActionDialogController, val item: DialogRequest?
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        if (this.animated) {
            this.owner.handler.postDelayed(
                DelayedDialogAction(
                    this.owner,
                    this.item,
                    0
                ),
                this.owner.animDuration
            )
            return
        }

        val consumer = this.owner.showCallback
        if (consumer != null) {
            consumer.accept(this.item, true)
        }
    }
}
