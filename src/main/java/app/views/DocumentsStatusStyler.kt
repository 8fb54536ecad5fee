package app.views

import android.widget.TextView
import app.binding.ViewBinder
import app.listener.DemoMode
import app.theme.AppColors
import com.lanviren.taxi.driver.view.DriverPayoutDocumentsActivity
import iq.com.amin.karbala.driver.R

class DocumentsStatusStyler(activity: DriverPayoutDocumentsActivity
) : ViewBinder<DemoMode, TextView>(activity, R.id.documents_status) {

    // ---------------------------------------------------------------------------------------------
    // API methods
    override fun bind(style: DemoMode) {
        // Colours are resolved from this view's context each time, so they follow the current
        // theme.
        val colors = AppColors.PALETTE.instance(view.context)
        view.setTextColor(
            when (style) {
                // NORMAL uses a shade of the primary tones, and the other two modes use the plain
                // positive and negative accents.
                DemoMode.NORMAL -> { colors.primaryColors().getColor(5) }
                DemoMode.SUCCESS -> { colors.positive.color }
                DemoMode.ERROR -> { colors.negative.color }
            }
        )
    }

}
