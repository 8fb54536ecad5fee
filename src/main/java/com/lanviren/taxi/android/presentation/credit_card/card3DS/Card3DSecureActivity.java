package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.addcard.Card3DSecurePage;

import iq.com.amin.karbala.driver.R;

import xg.BaseToolbarActivity;

/**
 * The 3-D Secure page of the add-card flow: its web view shows the page the server gave for the
 * card (its address, else its body); the page tells of its completion through the bridge
 * (on3dsRequestCompleted), which hands it to the page's child and closes the page.
 */
public final class Card3DSecureActivity extends BaseToolbarActivity {
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_3d_secure);
        webView = findViewById(R.id.card_3ds_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "Android");
        Card3DSecurePage page = (Card3DSecurePage) presenter;
        if (page == null) {
            return;
        }
        if (page.url() != null) {
            webView.loadUrl(page.url());
        } else {
            webView.loadData(page.pageBody(), "text/html", "UTF-8");
        }
    }

    /** Called by the page's script, off the main thread, once its 3-D Secure request completed. */
    @JavascriptInterface
    public final void on3dsRequestCompleted() {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            ((Card3DSecurePage) presenter).completed();
            finish();
        });
    }
}
