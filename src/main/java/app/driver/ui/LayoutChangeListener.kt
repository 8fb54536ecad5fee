/*
 * Reacts to a view's layout change in one of two ways picked by id. With id 0 it casts activity to
 * DriverOnTheWayActivity and sets map padding from the changed view's size and the orientation;
 * any other id casts it to FloatingWindow and moves the window when the display frame has resized.
 * An activity of the wrong kind for the id fails at the cast.
 */
package app.driver.ui

import android.graphics.Rect
import android.view.View
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity
import iq.com.amin.karbala.driver.R
import app.overlay.FloatingWindow
import app.overlay.FloatingWindowState

class LayoutChangeListener(
    private val id: Int,
    private val activity: Any
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (id) {
            0 -> {
                val orderActivity = activity as DriverOnTheWayActivity
                val orientation = orderActivity.resources.configuration.orientation
                var bounds = bottom - top

                // Portrait (orientation 1): pad by the view's height, capped as below; for
                // example, a 950 px view over a 1000 px map gives 900.
                if (orientation == 1) {
                    orderActivity.mapFragmentLookup.view?.let { mapFragmentView ->
                        val viewHeight = mapFragmentView.height
                        // Never taller than 90% of the map
                        val maxHeight = (viewHeight.toDouble() * 0.9).toInt()
                        if (bounds > maxHeight) {
                            bounds = maxHeight
                        }
                    }
                } else {
                    val width = right - left
                    val mapView = orderActivity.mapFragment.view
                    val viewHeight = mapView?.height ?: 0
                    val ratio = orderActivity.resources.getInteger(R.integer.land_on_the_way_ratio_for_padding)
                    // Integer division, and 0 when bounds is 0: an 800 px map over a 300 px view
                    // gives 2, so if the resource ratio were 3 the map would be padded with the
                    // width in the first slot instead.
                    val currentRatio = if (bounds > 0) viewHeight / bounds else 0

                    if (bounds != 0 && currentRatio < ratio) {
                        orderActivity.mapFragment.setMapPadding(width, 0)
                        return
                    }
                }
                orderActivity.mapFragment.setMapPadding(0, bounds)
            }

            else -> {
                val floatingView = activity as FloatingWindow
                val rect = Rect()
                floatingView.readDisplayFrame(rect)

                // Only a change in frame size recomputes the position; the new size is stored
                // afterwards, so later layout passes with the same frame do nothing.
                if (rect.width() != floatingView.displayWidth || rect.height() != floatingView.displayHeight) {
                    val (first, second) = floatingView.calculatePosition(rect)
                    val x = first
                    val y = second

                    val params = floatingView.layoutParams
                    params.x = x
                    params.y = y

                    floatingView.contentView().translationX = x.toFloat()
                    floatingView.contentView().translationY = y.toFloat()

                    floatingView.displayWidth = rect.width()
                    floatingView.displayHeight = rect.height()

                    val overlayView = floatingView.rootContainer()
                    // A hidden window keeps the new params and translation but gets no window
                    // manager update.
                    if (floatingView.state != FloatingWindowState.HIDDEN) {
                        floatingView.windowManager.updateViewLayout(overlayView, params)
                    }
                }
            }
        }
    }
}
