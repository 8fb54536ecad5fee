/*
 * Hosts a web page in a WebView with JavaScript turned on and a CompletionJsBridge exposed to the
 * page under the name Android. onCreate sets the layout, finds the web view, enables scripting,
 * registers the bridge, and forces the navigation button to be made at once. The other views are
 * made only when first read. Events from the page pass through sendEvent, which moves them to the
 * UI thread, dispatches them, and closes the activity with RESULT_OK.
 */
package com.lanviren.taxi.android.presentation.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import app.api.State;
import app.screens.CompletionJsBridge;
import app.screens.CustomIntegrationFactory;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import xg.BaseToolbarActivity;

/**
 * The custom integration screen (a web page) in the custom_integration layout: its web view, whose
 * address comes through the URL binder, its back button and the binder of its ready state
 * (readyState), each made on first use by CustomIntegrationFactory. The page's script reports a
 * completed delivery through the bridge Android.onDeliveryCompleted().
 */
public final class CustomIntegrationActivity extends BaseToolbarActivity {
    public State readyState;
    public WebView webView;
    public final Lazy urlBinder = lazy(0);
    public final Lazy navigationButton = lazy(1);
    public final Lazy integrationBinder = lazy(2);

    /**
     * Kotlin's NONE mode does no locking. The id picks the view: 0 is the URL binder, 1 the
     * navigation button and 2 the integration binder.
     */
    public final Lazy lazy(int id) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new CustomIntegrationFactory(this, id));
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_integration);
        webView = findViewById(R.id.custom_integration_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // An added JavaScript interface only shows up in pages loaded after this call, so the
        // bridge is registered during setup.
        webView.addJavascriptInterface(new CompletionJsBridge(this), "Android");
        // Reading the value makes the navigation button now, during onCreate, instead of on first
        // use.
        navigationButton.getValue();
    }

    /** The page's back action. */
    public final Runnable backButton() {
        // Hands back the activity's own back handling as a Runnable, so the page's back runs the
        // same path as the device back key.
        return this::onBackPressed;
    }

    /**
     * A navigation the page's script asks for (not on the main thread): it goes to whoever listens
     * to the page's actions, and the page closes with its result.
     */
    public final void sendEvent(Object event) {
        // The bridge may call this off the main thread, so the work is posted to the UI thread.
        // There the action is dispatched first, then the result is set, then the activity
        // finishes.
        runOnUiThread(() -> {
            dispatchAction(event);
            setResult(RESULT_OK);
            finish();
        });
    }
}
