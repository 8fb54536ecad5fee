/*
 * Drives the arrow that expands and collapses the payment details. Tapping the arrow inverts the
 * open flag through setChecked, which animates the arrow only when the flag really changes.
 * setValue sends outside values down the same path, so taps and bound state stay in step.
 * setVisible shows or hides the base view from BaseToggleView.
 */
package app.driver.ui

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.api.State
import clicks.ClickAdapter as ClickListenerWrapper
import app.widget.BaseToggleView
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity
import iq.com.amin.karbala.driver.R

internal class DetailsToggleButton(activity: DriverPaymentActivity) :
    BaseToggleView(activity, R.id.driver_payment_show_details_button) {

    private val arrow: ImageView =
        activity.findViewById(R.id.driver_payment_show_details_arrow)

    override fun bind(listener: State?) {
        this.state = listener
        arrow.setOnClickListener(ClickListenerWrapper { setChecked(!isOpen) })
    }

    override fun setChecked(value: Boolean?) {
        // A null value always passes this check, is stored as false and still animates. For
        // example, calling this with null while already closed replays the closing animation.
        if (isOpen != value) {
            isOpen = value ?: false
            animateArrow()
        }
    }

    // Rotates the arrow to match the expanded state.
    override fun animateArrow() {
        // Picks the animation from the state just stored: a closed arrow flips clockwise and an
        // open one flips counter-clockwise.
        val anim = if (!isOpen) R.anim.flip_up_down_clockwise else R.anim.flip_down_up_counter_clockwise
        arrow.startAnimation(AnimationUtils.loadAnimation(arrow.context, anim))
    }

    override fun setValue(value: Any?) {
        // Any non-null value must be a Boolean; null is accepted and ends up as closed in
        // setChecked.
        setChecked(value as Boolean?)
    }

    override fun setVisible(value: Boolean) {
        // Uses INVISIBLE rather than GONE, so the hidden view keeps its space in the layout.
        val visibility = if (value) View.VISIBLE else View.INVISIBLE
        this.view.visibility = (visibility)
    }
}
