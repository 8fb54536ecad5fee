package app.view;

import app.core.PresenterContext;
import handlers.ScreenHost;

/**
 * What a profile editor (app.handlers.BaseProfilePresenter) is made in: its screen's host (the
 * runtime permissions an image pick asks for), the presenter context (the session, closing the
 * screen) and the screen itself (app.handler.OrderEvents, refreshed on TRY_AGAIN).
 */
public abstract class ViewContext extends ScreenHost implements PresenterContext {
    public Object screen;
}
