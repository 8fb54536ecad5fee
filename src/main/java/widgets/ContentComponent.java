/*
 * Wraps the caller's selector in Described so that every widget lookup also pushes the current
 * description into the widget. setDescription then forces a lookup to apply a new description at
 * once.
 */
package widgets;

import java.util.function.Function;

import app.listener.BaseListener;
import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property shown in a button or a text: its value is the label (or the icon, for an image
 * button), its description the widget's message (set on the widget whenever it is looked up);
 * its events are the clicks.
 */
public class ContentComponent extends ValueProperty {
    public final io.reactivex.rxjava3.subjects.h_2 clicks = events;
    public String description;

    public ContentComponent(BaseScreenState owner, Function selector) {
        this(owner, new Described(selector));
    }

    private ContentComponent(BaseScreenState owner, Described selector) {
        super(owner, selector);
        // The back-reference can be set only after super returns, so a lookup made during the
        // super constructor would find component null.
        selector.component = this;
    }

    /** The widget that the selector picks, with the component's description. */
    private static final class Described implements Function {
        final Function selector;
        ContentComponent component;

        Described(Function selector) {
            this.selector = selector;
        }

        @Override
        public Object apply(Object view) {
            BaseListener widget = (BaseListener) selector.apply(view);
            // A null description leaves whatever message the widget already has.
            if (component.description != null) {
                widget.setMessage(component.description);
            }
            return widget;
        }
    }

    public final void setIcon(Object icon) {
        // An icon is just the value, so it travels the same path as a label.
        setValue(icon);
    }

    public final void setDescription(String description) {
        this.description = description;
        if (owner.view != null) {
            // The lookup is made only for its effect of setting the message; with no view, the
            // description waits for the next lookup.
            widget();
        }
    }
}
