/*
 * Adds click handling to the text binding: bind installs a listener on the widget that runs
 * whatever clickHandler holds at the moment of the click.
 */
package viewprops;

import java.util.function.Function;

import screens.ScreenViewModel;

/**
 * A button of a view model: its text, and what a click runs (clickHandler, set by the presenter).
 */
public final class ButtonProperty extends TextProperty {
    public Runnable clickHandler;

    public ButtonProperty(ScreenViewModel owner, Function selector) {
        super(owner, selector);
    }

    @Override
    public void bind() {
        super.bind();
        widget().setOnClickListener(v -> {
            // The handler is read on each click, so it can be set or changed after binding; while
            // it is null, clicks do nothing.
            if (clickHandler != null) {
                clickHandler.run();
            }
        });
    }
}
