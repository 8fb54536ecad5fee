/*
 * Lets page JavaScript report that the onboarding request has finished; unless the activity is
 * finishing, this sends navigation action 13 to the activity.
 */
package app.screens;

import android.webkit.JavascriptInterface;

import com.lanviren.taxi.android.presentation.view.WebBrowserActivity;

import app.navigation.NavigationAction;

public final class OnboardingJsBridge {
    public final WebBrowserActivity activity;

    public OnboardingJsBridge(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void onOnboardingRequestCompleted() {
        if (!activity.isFinishing()) {
            activity.sendEvent(new NavigationAction(13));
        }
    }

}
