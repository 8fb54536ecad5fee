/*
 * Maps an id to a fresh binding for the custom integration screen. Id 0 loads the integration URL
 * into the activity's web view, 1 gives the back button binding, and any other id gives
 * CustomIntegrationBinder.
 */
package app.screens

import app.view.AvatarView
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity
import iq.com.amin.karbala.driver.R

class CustomIntegrationFactory(val activity: CustomIntegrationActivity, val id: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (id) {
            0 -> customIntegrationUrlBinder()
            1 -> backButtonBinding()
            else -> customIntegrationBinder()
        }
    }

    private fun customIntegrationBinder() = CustomIntegrationBinder(activity)

    private fun customIntegrationUrlBinder() = CustomIntegrationUrlBinder(activity)

    private fun backButtonBinding() = BackButtonBinding(
        AvatarView(activity, R.id.view_image_back_button),
        activity.backButton()
    )
}
