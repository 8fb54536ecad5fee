/*
 * Loads the url of a CustomIntegrationValue into the activity's web view. Messages, visibility and
 * enabled changes are ignored.
 */
package app.screens

import app.listener.ValueBinder
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity

class CustomIntegrationUrlBinder(private val activity: CustomIntegrationActivity) : ValueBinder {

    override fun setValue(value: Any?) {
        // The cast throws on null or on any other type, so callers must pass a
        // CustomIntegrationValue.
        val integrationValue = value as CustomIntegrationValue
        activity.webView.loadUrl(integrationValue.url)
    }

    override fun onMessage(message: String) {}

    override fun setVisible(visible: Boolean) {}

    override fun setEnabled(enabled: Boolean) {}
}
