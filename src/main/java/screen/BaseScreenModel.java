package screen;

import java.util.function.Function;

import properties.TextProperty;
import ui.EditableProperty;
import ui.ListProperty;
import ui.ScreenContext;

/**
 * The screen state that names its property factories editable, text and list.
 */
public abstract class BaseScreenModel extends BaseScreenState {

    public BaseScreenModel(ScreenContext context) {
        super(context);
    }

    public final EditableProperty editable(Function selector) {
        return textProperty(selector);
    }

    public final EditableProperty createProperty(Function selector) {
        return textProperty(selector);
    }

    public final TextProperty text(Function selector) {
        return new TextProperty(this, selector);
    }

    public final ListProperty list(Function selector) {
        return listProperty(selector);
    }
}
