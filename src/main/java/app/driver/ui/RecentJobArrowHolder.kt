/*
 * Toggle arrow for the recent job details. A click on the container goes through a SwitchConsumer
 * tied to this holder, and value changes flip the arrow with an animation. Enabled and visible
 * states are applied to both the arrow and its container.
 */
package app.driver.ui

import android.view.View
import android.view.animation.AnimationUtils
import clicks.ClickAdapter as ClickListener
import app.dialog2.SwitchConsumer
import app.api.State
import app.util.showOrHide
import app.widget.BaseToggleView
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity
import iq.com.amin.karbala.driver.R

class RecentJobArrowHolder(activity: DriverRecentOrderActivity, containerView: View) : BaseToggleView(activity, R.id.driver_recent_job_details_arrow) {
	val containerView: View

	init {
		this.containerView = containerView
	}

	override fun bind(state: State) {
		this.state = state
		// Each bind replaces the container's click listener with a new one tied to this holder.
		val listener = ClickListener(SwitchConsumer(25, this))
		containerView.setOnClickListener(listener)
	}

	override fun setValue(value: Any?) {
		// A null value is passed on, and setChecked reads it as closed.
		setChecked(value as Boolean?)
	}

	override fun setChecked(value: Boolean?) {
		// An equal non-null value leaves the arrow as it is. A different value updates isOpen and
		// plays the flip animation.
		if (isOpen != value) {
			isOpen = value ?: false
			animateArrow()
		}
	}

	override fun animateArrow() {
		// Closing plays the clockwise up-down flip, and opening plays the counter-clockwise
		// down-up flip.
		val flip = isOpen == false
		view.startAnimation(
			AnimationUtils.loadAnimation(
				view.context,
				if (flip) R.anim.flip_up_down_clockwise else R.anim.flip_down_up_counter_clockwise
			)
		)
	}

	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		containerView.setEnabled(enabled)
	}

	override fun setVisible(visible: Boolean) {
		super.setVisible(visible)
		containerView.showOrHide(visible)
	}
}
