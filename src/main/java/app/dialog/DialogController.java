package app.dialog;

import app.handlers.BasePresenter;

import ui.ScreenContext;

/**
 * The screen that shows the session's dialogs and the driver's settings switches.
 */
public abstract class DialogController extends BasePresenter {
    public DialogController(ScreenContext context) {
        super(context);
    }
}
