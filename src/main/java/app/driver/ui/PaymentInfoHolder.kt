package app.driver.ui

import android.view.View
import app.listener.BaseListener
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity
import iq.com.amin.karbala.driver.R

/**
 * The payment screen's info row (icon and text) as one widget: the value (a Boolean) shows or
 * hides both.
 */
internal class PaymentInfoHolder(activity: DriverPaymentActivity) : BaseListener {
    private val icon: View = activity.findViewById(R.id.driver_payment_info_icon)
    private val text: View = activity.findViewById(R.id.driver_payment_info_text)

    override fun setMessage(message: String?) {}

    override fun setValue(value: Any?) = setVisible(value == true)

    override fun setEnabled(value: Boolean) {
        icon.isEnabled = value
        text.isEnabled = value
    }

    override fun setVisible(value: Boolean) {
        val visibility = if (value) View.VISIBLE else View.GONE
        icon.visibility = visibility
        text.visibility = visibility
    }
}
