/*
 * Adapts ContainerView for screen views whose subclasses implement only bind, since setValue
 * forwards each value straight to it.
 */
package app.binding

import android.app.Activity
import android.view.View

/**
 * A view of a screen (T) that shows a style or value (S) by bind.
 */
abstract class ViewBinder<S, T : View>(activity: Activity, id: Int) : ContainerView<S, T>(activity, id) {
    abstract fun bind(style: S)

    override fun setValue(value: S) {
        bind(value)
    }
}
