/*
 * Extends FormView with a back-button control made with the form. The context passes unchanged to
 * FormView.
 */
package app.screen;

import app.form.FormView;
import app.presentation.screen.Control;

/**
 * A form with a toolbar: its back button (icon and description).
 */
public abstract class ToolbarScreen extends FormView {
    public final Control backButton = new Control();

    public ToolbarScreen(Object context) {
        super(context);
    }
}
