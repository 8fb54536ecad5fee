/*
 * A value property that starts hidden. show sets the spec's value and then makes it visible; hide
 * only changes visibility and keeps the last value.
 */
package widgets;

import java.util.function.Function;
import java.util.function.Supplier;

import screen.BaseScreenState;
import ui.ValueProperty;

/**
 * A progress overlay: show() shows it with the text its spec gives, hide() hides it.
 */
public final class OverlayComponent extends ValueProperty {
    public OverlayComponent(BaseScreenState owner, Function selector) {
        super(owner, selector);
        // Starts hidden, so nothing shows before the first show.
        visible = false;
    }

    public void show(Supplier spec) {
        setValue(spec.get());
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
