/*
 * Builds one image-viewer binding per id. Id 0 gives the image wrapper for R.id.view_image_image.
 * Any other id gives the back button binding, which pairs the back image view with the activity's
 * backButton().
 */
package app.screens

import widgets.AvatarView as AvatarImageWrapper
import app.view.AvatarView
import com.lanviren.taxi.android.presentation.view.ViewImageActivity
import iq.com.amin.karbala.driver.R

class ViewImageFactory(val activity: ViewImageActivity, val id: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (id) {
            0 -> imageView()
            else -> backButtonBinding()
        }
    }

    private fun imageView() = AvatarImageWrapper(activity, R.id.view_image_image)

    private fun backButtonBinding() = BackButtonBinding(
        AvatarView(activity, R.id.view_image_back_button),
        activity.backButton()
    )
}
