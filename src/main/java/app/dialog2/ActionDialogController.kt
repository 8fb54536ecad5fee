/*
 * Keeps the state of one action dialog run by a DialogManager: the shown dialog, its request, its
 * action list, its title and the show and dismiss callbacks. The show and dismiss listeners in
 * this package read handler, animDuration and the callbacks from here, and post delayed show-state
 * reports on the main thread. bindActions fills a BottomActionDialog from an ActionSet and keeps
 * the same actions here; dismissDialog closes the dialog and clears dialog and pendingItem.
 */
package app.dialog2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.actions.ActionItem
import app.controls.ActionControl
import app.dialogs.DialogCallbacks
import app.dialogs.DialogManager
import app.requests.ActionSet
import app.requests.DialogRequest
import app.rx.ShowStateListener
import iq.com.amin.karbala.driver.R
import java.util.function.BiConsumer

/**
 * Controls an action dialog: its title, its actions and its show and dismiss callbacks.
 */
class ActionDialogController(
    val context: Context,
    val manager: DialogManager
) : ActionControl {
    var pendingItem: DialogRequest? = null
    var actions: List<*>? = null
    var dialog: BaseActionDialog? = null
    var dismissCallback: BiConsumer<Any?, Any?>? = null
    var showCallback: BiConsumer<Any?, Any?>? = null
    var title: String? = null
    val handler: Handler
    /**
     * Read once at construction and used as the postDelayed delay in milliseconds, so show-state
     * reports wait for the dialog animation to finish.
     */
    val animDuration: Long
    val listener: DialogCallbacks

    init {
        this.handler = Handler(Looper.getMainLooper())
        this.animDuration =
            this.context.resources.getInteger(R.integer.dialog_anim_duration).toLong()
        this.listener = DialogCallbacks(1, this)
    }

    override fun setViewType(viewType: String?) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun setShowListener(consumer: ShowStateListener?) {
        this.showCallback = consumer as BiConsumer<Any?, Any?>?
    }

    override fun setEnabled(ignored: Boolean) {
    }

    override fun setVisible(ignored: Boolean) {
    }

    fun dismissDialog() {
        if (this.dialog != null) {
            this.dialog!!.dismiss()
        }
        // Both fields are cleared even when no dialog was open.
        this.dialog = null
        this.pendingItem = null
    }

    fun bindActions(
        dialog: BottomActionDialog,
        actionSet: ActionSet
    ) {
        val actions: List<ActionItem> = actionSet.actions
        dialog.setActions(
            actions.map { it.action }
        )
        this.actions = actions
        val toolbarAction: ActionItem? = actionSet.toolbarAction
        if (toolbarAction != null) {
            dialog.setToolbarAction(toolbarAction.action)
            // The dialog gets only the regular actions, but this list also holds the toolbar
            // action at its end; for example, two actions plus a toolbar action give three entries
            // here.
            this.actions = actions + toolbarAction
        }
    }
}
