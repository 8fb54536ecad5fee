/*
 * Extends BaseScreenState with named factories, each building a property owned by this model from
 * the selector it is given, plus two plain flags. editable, createProperty, editableProperty,
 * createEditable, createEditableProperty and bindProperty all return textProperty(selector), so
 * they are interchangeable. list forwards to listProperty, and the other factories construct their
 * property type directly with this model as owner. bind only forwards to attach.
 */
package screen;

import java.util.function.Function;

import properties.TextProperty;
import ui.EditableProperty;
import ui.ListProperty;
import ui.ScreenContext;

import widgets.ContentComponent;

/**
 * The screen state under the other names its screens call its property factories by (the text
 * property is also editable, createProperty, editableProperty, createEditable, createEditableProperty and bindProperty;
 * an event property is createEvent).
 */
public abstract class BaseScreenModel extends BaseScreenState {
    /** Whether the screen only shows its values, or takes input (set by the model on bind). */
    public final ScreenFlag readOnlyProperty = new ScreenFlag();
    /**
     * Like readOnlyProperty, a plain holder with no listeners; nothing in this class reads or sets
     * either flag.
     */
    public final ScreenFlag editableProperty = new ScreenFlag();

    public BaseScreenModel(ScreenContext context) {
        super(context);
    }

    /** Shows the screen's properties in view (attach), as the screen's model binds it. */
    public void bind(Object view) {
        attach(view);
    }

    /**
     * Every call constructs a new EditableProperty, so calling twice with one selector gives two
     * properties.
     */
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

    public final EditableProperty bindProperty(Function selector) {
        return textProperty(selector);
    }

    /** The property of a text input (what is typed is its events). */
    public final fc.PermissionRequest createPermission(Function selector) {
        // The selector is handed on unchanged; what it selects is up to PermissionRequest.
        return new fc.PermissionRequest(this, selector);
    }

    public final TextProperty text(Function selector) {
        // Built directly rather than through textProperty, so the result is a TextProperty, not an
        // EditableProperty.
        return new TextProperty(this, selector);
    }

    public final ListProperty list(Function selector) {
        // Passes false, the flag sharedListProperty passes as true.
        return listProperty(selector);
    }

    /** A part of the screen (a header, a footer) shown or hidden as a whole. */
    public final app.properties.ViewProperty viewProperty(Function selector) {
        return new app.properties.ViewProperty(this, selector);
    }

    /** A property whose widget's events (a button's clicks) are what the screen takes from it. */
    public final ContentComponent createEvent(Function selector) {
        return new ContentComponent(this, selector);
    }
}
