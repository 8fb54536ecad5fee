package app.presenter

import com.lanviren.taxi.android.presentation.view.GetInTouchActivity
import links.LinkLauncher
import app.ui.event.SupportAction
import java.util.function.Consumer

/**
 * Consumer handed to optionalView().ifPresent, so it runs only when a view is present. Action 0
 * opens the action's data as a URL and any other value dials it.
 */
class ContactLinkConsumer(
    val payload: SupportAction,      // carries a URL or a phone number
    val action: Int
) : Consumer<Any?> {

    /**
     * The argument must be a GetInTouchActivity and payload.data must be a String, or the casts
     * throw.
     */
    override fun accept(o: Any?) {
        when (action) {
            // Opens the URL carried by the action
            0 -> LinkLauncher.openUrl(o as GetInTouchActivity, payload.data as String)

            // Dials the phone number carried by the action
            else -> LinkLauncher.dial(o as GetInTouchActivity, payload.data as String)
        }
    }
}
