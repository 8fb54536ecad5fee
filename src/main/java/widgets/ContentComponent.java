package widgets;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A property shown in a button or a text: its value is the label (or the icon, for an image
 * button), its description the widget's message; its events are the clicks.
 */
public class ContentComponent extends ValueProperty {
    public final io.reactivex.rxjava3.subjects.h_2 clicks = events;
    public String description;

    public ContentComponent(BaseScreenState owner, Function selector) {
        super(owner, selector);
    }

    public final void setIcon(Object icon) {
        setValue(icon);
    }

    public final void setDescription(String description) {
        this.description = description;
        if (owner.view != null) {
            widget().setMessage(description);
        }
    }
}
