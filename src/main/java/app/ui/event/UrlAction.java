/*
 * Wraps a UrlEvent and its payload in an action.BaseAction.
 */
package app.ui.event;

public final class UrlAction extends action.BaseAction {

    /** @noinspection unused*/ public UrlAction(UrlEvent event, Object object) {
        super(event, object);
    }
}
