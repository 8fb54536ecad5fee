package viewprops;

import java.util.function.Function;

import screens.ScreenViewModel;

/**
 * An icon widget of a view model, shown or hidden with what it marks.
 */
public final class IconProperty extends ViewProperty {
    public IconProperty(ScreenViewModel owner, Function selector) {
        super(owner, selector);
    }
}
