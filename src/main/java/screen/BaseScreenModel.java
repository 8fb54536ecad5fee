package screen;

import java.util.function.Function;

import properties.TextProperty;
import ui.EditableProperty;
import ui.ListProperty;
import ui.ScreenContext;

/**
 * The screen state under the other names its screens call its property factories by (the text
 * property is also editable, createProperty, editableProperty, createEditable and createEditableProperty).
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

    public final EditableProperty editableProperty(Function selector) {
        return textProperty(selector);
    }

    public final EditableProperty createEditable(Function selector) {
        return textProperty(selector);
    }

    public final EditableProperty createEditableProperty(Function selector) {
        return textProperty(selector);
    }

    public final TextProperty text(Function selector) {
        return new TextProperty(this, selector);
    }

    public final ListProperty list(Function selector) {
        return listProperty(selector);
    }
}
