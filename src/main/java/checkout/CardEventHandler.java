/*
 * Loads a 3-D Secure page into the checkout web view, from url or, when url is null, from the HTML
 * in data. load reads the web view from the presenter's CheckoutScreen; when none is shown yet it
 * only sets pending, and a later run repeats the load once. The WebViewClient it installs reports
 * page start and finish to the presenter as SHOW_BACK_BUTTON events with TRUE and then FALSE.
 */
package checkout;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.event.WebViewAction;
import app.ui.event.WebViewEvent;

/**
 * Loads the 3-D Secure page into the page's web view: its address (url) or its body (data). Until
 * the page shows its web view the load waits (pending) and runs once it is attached. The web page's
 * loading goes back to the presenter as its first event (the toolbar's progress).
 */
public final class CardEventHandler implements Runnable {
    public final CardCheckoutPresenter presenter;
    public String url;
    public String data;
    public boolean pending;

    public CardEventHandler(CardCheckoutPresenter presenter) {
        this.presenter = presenter;
    }

    public void load() {
        WebView webView = ((CheckoutScreen) presenter.screen).view.webView;
        // Nothing is loaded now; run loads it once it is called after the web view appears.
        if (webView == null) {
            pending = true;
            return;
        }
        // Each load sets a new client, which replaces any client set on this web view before.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String address, Bitmap favicon) {
                presenter.handleEvent(new WebViewAction(WebViewEvent.SHOW_BACK_BUTTON, Boolean.TRUE));
            }

            @Override
            public void onPageFinished(WebView view, String address) {
                presenter.handleEvent(new WebViewAction(WebViewEvent.SHOW_BACK_BUTTON, Boolean.FALSE));
            }
        });
        // url wins when both are set; data is loaded as UTF-8 HTML with no base URL.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    /** The page is attached: what waits is loaded. */
    @Override
    public void run() {
        if (pending) {
            pending = false;
            load();
        }
    }
}
