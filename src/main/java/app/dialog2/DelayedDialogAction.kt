package app.dialog2

import app.requests.DialogRequest

/**
 * Reports the shown state of [item] to the owner's show callback: [mode] 0 reports true, any
 * other mode false.
 */
class DelayedDialogAction(
    val owner: ActionDialogController, val item: DialogRequest?, val mode: Int
) : Runnable {
    /**
     * Mode 0 reports shown, any other mode reports hidden; a missing show callback makes this a
     * no-op.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val consumer = this.owner.showCallback
                if (consumer != null) {
                    consumer.accept(this.item, true)
                }
            }

            else -> {
                val consumer = this.owner.showCallback
                if (consumer != null) {
                    consumer.accept(this.item, false)
                }
            }
        }
    }
}
