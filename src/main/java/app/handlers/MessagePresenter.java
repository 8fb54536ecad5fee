package app.handlers;

import ui.ScreenContext;

/**
 * A message presenter that comes in from the right (the side menu's).
 */
public abstract class MessagePresenter extends PresenterBase {
    public MessagePresenter(ScreenContext context) {
        super(context);
    }
}
