/*
 * Wraps a TopicsEvent and its payload in an action.BaseAction.
 */
package app.ui.event;

public final class TopicsAction extends action.BaseAction {

    public TopicsAction(TopicsEvent event, Object object) {
        super(event, object);
    }
}
