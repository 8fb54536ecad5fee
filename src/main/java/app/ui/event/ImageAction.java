/*
 * Wraps an ImageEvent and its payload in an action.BaseAction.
 */
package app.ui.event;

public final class ImageAction extends action.BaseAction {

    public ImageAction(ImageEvent event, Object object) { super(event, object); }
}
