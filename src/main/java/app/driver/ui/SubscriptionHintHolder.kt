/*
 * Hint badge of a ladder subscription row whose look follows its view state. The container
 * background and the text and icon tints each come from a two-entry state list built once in init.
 * setValue only writes the hint text, and switching looks is left to the container's state.
 */
package app.driver.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.attrs.addState
import app.image.applyTint
import app.listener.ValueView
import app.theme.AppColors
import app.theme.StateListBuilder
import widgets.ContainerView
import iq.com.amin.karbala.driver.R

class SubscriptionHintHolder(parent: View) : ContainerView(parent, R.id.driver_ladder_subscription_hint_container), ValueView {

	val hintView: TextView

	init {
		// The icon is looked up inside the hint container only so it can be tinted; it is not
		// kept.
		hintView = view.findViewById(R.id.driver_ladder_subscription_hint)
		val iconView = view.findViewById<ImageView>(R.id.driver_ladder_subscription_hint_icon)

		val context = view.context
		val appColors = AppColors.PALETTE.instance(context)

		// Both drawables are rounded rectangles with size_M on every corner, and differ only in
		// fill: the positive accent color here and technical color 7 below.
		val active = GradientDrawable().apply {
			shape = GradientDrawable.RECTANGLE
			setColor(ContextCompat.getColor(context, R.color.accent_positive))
			val topRadius = context.resources.getDimension(R.dimen.size_M)
			cornerRadii = floatArrayOf(
				topRadius, topRadius, topRadius, topRadius,
				topRadius, topRadius, topRadius, topRadius
			)
		}
		val inactive = GradientDrawable().apply {
			shape = GradientDrawable.RECTANGLE
			setColor(appColors.technical.getColor(7))
			val topRadius = context.resources.getDimension(R.dimen.size_M)
			cornerRadii = floatArrayOf(
				topRadius, topRadius, topRadius, topRadius,
				topRadius, topRadius, topRadius, topRadius
			)
		}

		// The inactive drawable is added with a false flag and the active one without it, so the
		// built list picks between them by state.
		val backgroundStates = StateListBuilder(1)
		backgroundStates.addState(inactive, false)
		backgroundStates.addState(active)
		view.background = backgroundStates.build() as Drawable

		// Text and icon share one color list, built from technical colors 5 and 9 in the same way
		// as the backgrounds.
		val colorStates = StateListBuilder(0)
		colorStates.addState(appColors.technical.getColor(5), false)
		colorStates.addState(appColors.technical.getColor(9))
		val colorStateList = colorStates.build() as ColorStateList
		hintView.setTextColor(colorStateList)
		// Tinting the icon with the same list keeps it the same color as the hint text in either
		// state.
		iconView.applyTint(colorStateList)
	}

	/**
	 * The value is cast to String; null leaves the hint empty.
	 */
	override fun setValue(value: Any?) {
		hintView.text = value as String?
	}
}
