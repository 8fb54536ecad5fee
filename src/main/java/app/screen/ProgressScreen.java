/*
 * Extends the toolbar form with one progress control, made with the form and kept for its
 * lifetime. The context goes unchanged to ToolbarScreen.
 */
package app.screen;

import app.presentation.screen.ProgressControl;

/**
 * A form with a toolbar and a progress indicator (shown with its message while the form's work
 * runs).
 */
public abstract class ProgressScreen extends ToolbarScreen {
    public final ProgressControl progress = new ProgressControl();

    public ProgressScreen(Object context) {
        super(context);
    }
}
