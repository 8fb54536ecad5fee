/*
 * Wraps a WebViewEvent and an optional argument; the one-argument constructor passes null.
 */
package app.ui.event;

public final class WebViewAction extends action.BaseAction {

    public WebViewAction(WebViewEvent event) { super(event, null); }
    public WebViewAction(WebViewEvent event, Object argument) { super(event, argument); }
}
