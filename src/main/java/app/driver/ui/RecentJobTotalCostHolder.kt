package app.driver.ui

import android.widget.TextView
import app.listener.DemoMode
import app.theme.AppColors
import app.widget.StyleableTextView
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity
import iq.com.amin.karbala.driver.R

class RecentJobTotalCostHolder(activity: DriverRecentOrderActivity) : StyleableTextView(activity, R.id.driver_recent_job_total_cost) {

	/**
	 * Debug, release and demo modes each tint the total cost with a different palette color, so
	 * the mode is visible on screen.
	 */
	override fun setStyle(style: DemoMode) {
		val textView = view as TextView
		val color = when (style) {
			DemoMode.DEBUG -> AppColors.PALETTE.get(textView.context).technicalColors.getColor(5)
			DemoMode.RELEASE -> AppColors.PALETTE.get(textView.context).positive.color
			DemoMode.DEMO -> AppColors.PALETTE.get(textView.context).negative.color
		}
		textView.setTextColor(color)
	}

}
