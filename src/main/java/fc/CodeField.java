/*
 * Keeps a code input's length limit, pattern, placeholder and helper text beside its value, and
 * pushes them to the widget in two ways. When a setter runs while a view is attached, it pushes
 * them at once; on every lookup through the Shown wrapper, it pushes them again. Values set while
 * no view is attached are therefore kept and appear at the next lookup.
 */
package fc;

import java.util.function.Function;

import screen.BaseScreenState;
import ui.ValueProperty;
import widgets.CodeInputView;

/**
 * A code field of a screen (its widget a CodeInputView): the code is its value (setLabel sets it,
 * clear empties it), the text is its placeholder (the hint), the helper text shows under it (the
 * code's error), and it takes at most maxLength characters that keep it matching the validator's
 * pattern. All is shown on the widget whenever it is looked up.
 */
public final class CodeField extends ValueProperty {
    public final Validator validator = new Validator();
    public int maxLength;
    public String text;
    public String helperText;

    public CodeField(BaseScreenState owner, Function selector) {
        // Shown is made before the field exists and linked to it afterwards, because this cannot
        // be passed as an argument while super is still being called.
        this(owner, new Shown(selector));
    }

    private CodeField(BaseScreenState owner, Shown selector) {
        super(owner, selector);
        // Until this line runs, Shown.field is null, so the selector must not be applied while
        // super is running.
        selector.field = this;
    }

    /** The pattern what is typed must keep matching. */
    public final class Validator {
        public String pattern;

        public void setPattern(String pattern) {
            this.pattern = pattern;
            // Validator is an inner class, so this calls refresh on the CodeField that owns it.
            refresh();
        }
    }

    /** The widget that the selector picks, showing the field's placeholder, helper and limits. */
    private static final class Shown implements Function {
        final Function selector;
        CodeField field;

        Shown(Function selector) {
            this.selector = selector;
        }

        @Override
        public Object apply(Object view) {
            CodeInputView widget = (CodeInputView) selector.apply(view);
            field.show(widget);
            return widget;
        }
    }

    public final void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        refresh();
    }

    public final void setLabel(String code) {
        // Goes through ValueProperty's setValue, as clear does with the empty string, so the code
        // is the field's value and not its text.
        setValue(code);
    }

    public final void clear() {
        setValue("");
    }

    public final void setText(String text) {
        this.text = text;
        refresh();
    }

    public final void setHelperText(String helperText) {
        this.helperText = helperText;
        refresh();
    }

    private void refresh() {
        // With no view attached, the change is only stored, and Shown applies it at the next
        // lookup.
        if (owner.view != null) {
            show((CodeInputView) widget());
        }
    }

    /** Shows the field's limits, placeholder and helper in its widget. */
    void show(CodeInputView widget) {
        widget.setLimits(maxLength, validator.pattern);
        widget.setHint(text);
        widget.setMessage(helperText);
    }
}
