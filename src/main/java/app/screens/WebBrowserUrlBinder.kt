/*
 * Loads a string URL into the activity's web view. A null value is skipped, and the other
 * callbacks do nothing.
 */
package app.screens

import app.listener.ValueBinder
import com.lanviren.taxi.android.presentation.view.WebBrowserActivity

class WebBrowserUrlBinder(private val activity: WebBrowserActivity) : ValueBinder {

    override fun setValue(value: Any?) {
        (value as String?)?.let {
            activity.webView.loadUrl(it)
        }
    }

    override fun onMessage(message: String) {}

    override fun setVisible(visible: Boolean) {}

    override fun setEnabled(enabled: Boolean) {}
}
