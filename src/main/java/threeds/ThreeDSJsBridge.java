/*
 * Exposes on3dsRequestCompleted to page script in a WebView through @JavascriptInterface. When the
 * page calls it, the 3D Secure activity navigates with NavigationAction(11).
 */
package threeds;

import android.webkit.JavascriptInterface;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;

import common.NavigationAction;

import xg.BaseActivity;

public final class ThreeDSJsBridge {
    public final Card3DSecureActivity activity;

    public ThreeDSJsBridge(Card3DSecureActivity card3DSecureActivity) {
        this.activity = card3DSecureActivity;
    }

    @JavascriptInterface
    public final void on3dsRequestCompleted() {
        BaseActivity baseActivity = this.activity;
        // A finishing activity ignores the call, so a late page callback does not navigate.
        if (baseActivity.isFinishing()) {
            return;
        }
        baseActivity.navigate(new NavigationAction(11));
    }
}
