/*
 * Keeps a screen value's attached image in step with its widget. Setting the inner Icon stores the
 * image and, once the owner has a view, runs prepare on the current widget. prepare copies a
 * DrawableImage's resource id into an AvatarView.
 */
package app.properties;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property of a screen shown in one widget (a number, a button, a contact), taken by its value.
 */
public final class LongProperty extends ValueProperty {
    /** The image shown with the value (a contact's picture). */
    public final Icon image = new Icon();

    public LongProperty(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public final void prepare(app.listener.BaseListener widget) {
        // Any other icon or widget kind leaves the widget as it is.
        if (image.icon instanceof drawables.DrawableImage && widget instanceof widgets.AvatarView) {
            ((widgets.AvatarView) widget).view.setImageResource(((drawables.DrawableImage) image.icon).resId);
        }
    }

    /** The property's image: an icon of the app's icon registry. */
    public final class Icon {
        public Object icon;

        public void setIcon(Object icon) {
            this.icon = icon;
            // Without the owner's view there is no widget yet, so the icon is only stored.
            if (owner.view != null) {
                prepare(widget());
            }
        }
    }
}
