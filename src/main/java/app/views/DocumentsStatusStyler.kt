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
        val colors = AppColors.PALETTE.resolve(view.context)
        view.setTextColor(
            when (style) {
                // READY uses a shade of the primary tones, and the other two modes use the plain
                // secondary and tertiary colours.
                DemoMode.READY -> { colors.primaryTones.shade(5) }
                DemoMode.DATASETS -> { colors.secondary.color }
                DemoMode.CULTURE -> { colors.tertiary.color }
            }
        )
    }

}
