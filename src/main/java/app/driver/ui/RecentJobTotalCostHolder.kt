package app.driver.ui

import android.widget.TextView
import app.listener.DemoMode
import app.theme.AppColors
import widgets.TextView2 as StyleableTextView
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity
import iq.com.amin.karbala.driver.R

class RecentJobTotalCostHolder(activity: DriverRecentOrderActivity) : StyleableTextView(activity, R.id.driver_recent_job_total_cost) {

	/**
	 * Normal, success and error modes each tint the total cost with a different palette color, so
	 * the mode is visible on screen.
	 */
	override fun setStyle(style: DemoMode) {
		val textView = view as TextView
		val color = when (style) {
			DemoMode.NORMAL -> AppColors.PALETTE.instance(textView.context).technical.getColor(5)
			DemoMode.SUCCESS -> AppColors.PALETTE.instance(textView.context).positive.color
			DemoMode.ERROR -> AppColors.PALETTE.instance(textView.context).negative.color
		}
		textView.setTextColor(color)
	}

}
