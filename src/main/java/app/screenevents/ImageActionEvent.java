/*
 * Wraps an ImageAction and its payload in a BaseAction. The one-argument constructor passes a null
 * payload, for actions that carry no data.
 */
package app.screenevents;

/**
 * One image action with the data that goes with it (the image source for OBTAIN_IMAGE).
 */
public final class ImageActionEvent extends action.BaseAction {

    public ImageActionEvent(ImageAction type, Object payload) { super(type, payload); }

    public ImageActionEvent(ImageAction type) { this(type, null); }
}
