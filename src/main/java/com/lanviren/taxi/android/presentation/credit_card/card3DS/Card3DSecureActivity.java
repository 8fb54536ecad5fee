package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.os.Bundle;
import android.webkit.WebView;

import app.addcard.Card3DSecurePage;

import iq.com.amin.karbala.driver.R;

import threeds.ThreeDSJsBridge;

import xg.BaseToolbarActivity;

/**
 * The 3-D Secure page of the add-card flow: its web view shows the page the server gave for the
 * card (its address, else its body); the page tells of its completion through the bridge
 * (threeds.ThreeDSJsBridge, the page's "Android"), which hands it to the page's child and closes
 * the page (common.NavigationAction 11).
 */
public final class Card3DSecureActivity extends BaseToolbarActivity {
    public WebView webView;
    public final ThreeDSJsBridge bridge = new ThreeDSJsBridge(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_3d_secure);
        webView = findViewById(R.id.card_3ds_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, "Android");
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
}
