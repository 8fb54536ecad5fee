/*
 * Gives page JavaScript an onDeliveryCompleted call that sends navigation action 12 to the
 * activity, unless the activity is already finishing.
 */
package app.screens;

import android.webkit.JavascriptInterface;

import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

import app.navigation.NavigationAction;

public final class CompletionJsBridge {
    public final CustomIntegrationActivity activity;

    public CompletionJsBridge(CustomIntegrationActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void onDeliveryCompleted() {
        if (!activity.isFinishing()) {
            activity.sendEvent(new NavigationAction(12));
        }
    }
}
