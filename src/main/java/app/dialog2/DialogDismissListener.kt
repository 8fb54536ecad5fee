/*
 * On dismissal, reports right away through dismissCallback with a null second argument. It also
 * posts a false show-state report for the same request, which runs on the main thread after
 * animDuration.
 */
package app.dialog2

import android.content.DialogInterface
import app.requests.DialogRequest

/**
 * Handles a dialog being dismissed.
 */
class DialogDismissListener(val owner: ActionDialogController, val item: DialogRequest?) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        this.owner.handler.postDelayed(
            DelayedDialogAction(
                this.owner,
                this.item,
                1
            ),
            this.owner.animDuration
        )
        val consumer = this.owner.dismissCallback
        if (consumer != null) {
            consumer.accept(this.item, null as Any?)
        }
    }
}
