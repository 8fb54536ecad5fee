/*
 * When run, enlarges the touchable area of targetView by growing its hit rectangle by the paddings
 * and registering a TouchDelegate for that rectangle on parentView. The parent's delegate becomes
 * a CompositeTouchDelegate that keeps any earlier delegate inside it, so several expanders can
 * share one parent.
 */
package app.touch

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.lanviren.platform.android.CompositeTouchDelegate

class TouchAreaExpander(
    private val verticalPadding: Int,
    private val horizontalPadding: Int,
    private val targetView: View,
    private val parentView: View
) : Runnable {

    override fun run() {
        val bounds = Rect()
        // getHitRect gives the rectangle in the parent's coordinates, so targetView must already
        // be laid out when this runs.
        targetView.getHitRect(bounds)
        bounds.top -= verticalPadding
        bounds.bottom += verticalPadding
        bounds.left -= horizontalPadding
        bounds.right += horizontalPadding

        val touchDelegate = parentView.touchDelegate
        // Each run adds another delegate, so running twice registers the expanded area twice.
        if (touchDelegate !is CompositeTouchDelegate) {
            val compositeDelegate = CompositeTouchDelegate(targetView)
            if (touchDelegate != null) {
                compositeDelegate.delegates.add(touchDelegate)
            }
            parentView.touchDelegate = compositeDelegate
        }
        (parentView.touchDelegate as CompositeTouchDelegate).delegates.add(TouchDelegate(bounds, targetView))
    }
}
