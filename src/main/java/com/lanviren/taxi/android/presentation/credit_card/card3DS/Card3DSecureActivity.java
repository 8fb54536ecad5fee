/*
 * Sets up the 3-D Secure web page. onCreate binds the toolbar, progress and web view, and exposes
 * the bridge to the page's scripts as "Android". With a presenter, it then hands those widgets to
 * the checkout screen's view, routes the router's dialogs to showDialog and attaches the checkout
 * to this activity. onDestroy detaches the checkout again. With a presenter, the back key pushes
 * TRUE into the view's clicks stream rather than leaving directly.
 */
package com.lanviren.taxi.android.presentation.credit_card.card3DS;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.addcard.Card3DSecurePage;

import checkout.CheckoutScreen;

import dialogs.Dialog;

import iq.com.amin.karbala.driver.R;

import navigation.Router;

import threeds.ThreeDSJsBridge;

import xg.BaseToolbarActivity;

/**
 * The 3-D Secure page of the add-card flow: its toolbar (title and close), the progress while the
 * web page loads and the web view, in which the page's presenter (checkout.CardCheckoutPresenter,
 * made by the page's child) loads the page the server gave for the card; its dialogs ask to confirm
 * leaving. The page tells of its completion through the bridge (threeds.ThreeDSJsBridge, the page's
 * "Android"), which hands it to the page's child and closes the page (common.NavigationAction 11).
 */
public final class Card3DSecureActivity extends BaseToolbarActivity {
    public WebView webView;
    public final ThreeDSJsBridge bridge = new ThreeDSJsBridge(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_3d_secure);
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.card_3ds_web_view);
        // JavaScript is switched on before the bridge is added, so the loaded page's scripts can
        // call it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, "Android");
        Card3DSecurePage page = (Card3DSecurePage) presenter;
        // Without a presenter only the web view and bridge are set up: nothing is loaded, and back
        // falls to the base behavior.
        if (page == null) {
            return;
        }
        CheckoutScreen screen = (CheckoutScreen) page.checkout.screen;
        screen.view.show(toolbar, findViewById(R.id.card_3ds_progress), webView);
        // Each dialog the router raises is shown here, and the answer chosen goes back to the same
        // router.
        screen.router.widget = dialog -> showDialog(dialog, screen.router);
        // Attach runs last, after the view has its widgets and the router its dialog handler, so
        // both are in place when the checkout starts.
        page.checkout.attach(this);
    }

    @Override
    protected void onDestroy() {
        // This pairs with the attach in onCreate, and the null check matches the early return
        // there.
        if (presenter != null) {
            ((Card3DSecurePage) presenter).checkout.detach();
        }
        super.onDestroy();
    }

    /** The back key is the toolbar's close: it asks to confirm leaving. */
    @Override
    public void onBackPressed() {
        if (presenter == null) {
            super.onBackPressed();
            return;
        }
        ((CheckoutScreen) ((Card3DSecurePage) presenter).checkout.screen).view.clicks.onNext(Boolean.TRUE);
    }

    /** A presenter's dialog: each button gives its result to the router. */
    void showDialog(Dialog dialog, Router router) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setPositiveButton((String) dialog.labels.get(0), (d, which) -> router.answer(dialog.actions.get(0)));
        // The positive button always takes label and action 0, so a dialog needs at least one of
        // each. A second action adds a negative button, and actions beyond two get no button.
        if (dialog.actions.size() > 1) {
            builder.setNegativeButton((String) dialog.labels.get(1), (d, which) -> router.answer(dialog.actions.get(1)));
        }
        builder.show();
    }
}
