/*
 * Hosts a web page whose script can call back into the app. onCreate sets the layout, finds the
 * web view, turns on JavaScript and registers OnboardingJsBridge under the name Android, and only
 * then makes the URL binder. sendEvent is the way back from the script: it moves to the UI thread,
 * dispatches the event and closes the page with RESULT_OK.
 */
package com.lanviren.taxi.android.presentation.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import app.screens.OnboardingJsBridge;
import app.screens.WebBrowserUrlBinder;

import iq.com.amin.karbala.driver.R;

import xg.BaseToolbarActivity;

/**
 * The web browser screen in the web_browser layout: its web view, which loads the address its URL
 * binder is given; the page's script reports a completed onboarding request through the bridge
 * Android.onOnboardingRequestCompleted().
 */
public final class WebBrowserActivity extends BaseToolbarActivity {
    public WebView webView;
    public WebBrowserUrlBinder urlBinder;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_browser);
        webView = findViewById(R.id.web_browser_web_view);
        // JavaScript has to be on for the page's script to reach the bridge, and the bridge is
        // registered before the URL binder is made.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new OnboardingJsBridge(this), "Android");
        urlBinder = new WebBrowserUrlBinder(this);
    }

    /**
     * A navigation the page's script asks for (not on the main thread): it goes to whoever listens
     * to the page's actions, and the page closes with its result.
     */
    public final void sendEvent(Object event) {
        // Bridge calls arrive off the main thread, so dispatching, setting the result and
        // finishing are all posted to it. The result is set before finish so that it goes back
        // with the closed page.
        runOnUiThread(() -> {
            dispatchAction(event);
            setResult(RESULT_OK);
            finish();
        });
    }
}
