/*
 * Binds a control to a widget chosen by its selector and registers itself with its ScreenModel at
 * construction; show and setHint both end by pushing the hint to the widget, and requestFocus
 * reports the focus.
 */
package app.model;

import app.listener.BaseListener;
import app.presentation.screen.Control;

import io.reactivex.rxjava3.subjects.b_2;

import java.util.function.Function;

/**
 * A control of a ScreenModel shown in the widget its selector picks from the screen's view: a text
 * input reports what is typed (textChanges, through change()) and whether it has the focus
 * (focusChanges, from no focus); a text field shows its hint.
 */
public class ValueProperty extends Control {
    public final Function selector;
    public final b_2 focusChanges = b_2.H(Boolean.FALSE);

    public ValueProperty(ScreenModel owner, Function selector) {
        this.selector = selector;
        // Registering here is what lets ScreenModel.attach reach the property later.
        owner.properties.add(this);
    }

    @Override
    public void show(BaseListener widget) {
        super.show(widget);
        showHint();
    }

    @Override
    public void setHint(String hint) {
        super.setHint(hint);
        showHint();
    }

    private void showHint() {
        // Only an EditTextView takes the hint and other widgets leave it unused; a hint set before
        // show still reaches the widget when show runs.
        if (widget instanceof widgets.EditTextView) {
            ((widgets.EditTextView) widget).view.setHint(hint);
        }
    }

    @Override
    public void requestFocus() {
        super.requestFocus();
        // Emits TRUE only after the control itself has taken the focus.
        focusChanges.onNext(Boolean.TRUE);
    }
}
