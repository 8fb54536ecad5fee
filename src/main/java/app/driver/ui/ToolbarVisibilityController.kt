/*
 * Lets the background-restrictions screen drive its toolbar through ViewControl; only visibility
 * has an effect, as setText and setEnabled do nothing.
 */
package app.driver.ui

import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity
import app.listener.ViewControl
import app.util.ViewUtils

class ToolbarVisibilityController(private val activity: DriverBackgroundRestrictionsActivity) :
    ViewControl {
    override fun setText(text: String?) {}

    override fun setEnabled(enabled: Boolean) {}

    override fun setVisible(visible: Boolean) {
        val view = activity.toolbar
        ViewUtils.setVisible(view, visible)
    }
}
