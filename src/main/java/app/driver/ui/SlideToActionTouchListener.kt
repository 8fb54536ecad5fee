/*
 * Touch listener that hands events from whatever view it is set on to one of two sliders, picked
 * by visibility.
 */
package app.driver.ui

import android.view.MotionEvent
import android.view.View
import com.lanviren.taxi.newdriver.widget.SlideToActionView

class SlideToActionTouchListener(firstView: SlideToActionView, secondView: SlideToActionView) : View.OnTouchListener {

	val firstView: SlideToActionView = firstView
	val secondView: SlideToActionView = secondView

	// Forwards the touch to whichever slider is currently visible.
	override fun onTouch(v: View, event: MotionEvent): Boolean = when {
		// If both sliders are visible, only the first gets the event. If neither is, the event is
		// reported as unhandled.
		firstView.visibility == View.VISIBLE -> firstView.onTouchEvent(event)
		secondView.visibility == View.VISIBLE -> secondView.onTouchEvent(event)
		else -> false
	}
}
