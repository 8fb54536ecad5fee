/*
 * Holds the screen context plus two controls, a navigation button and a web page. Each control is
 * created with the view and never replaced.
 */
package kd;

import app.presentation.screen.Control;
import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The web page screen's controls (screenType 5).
 */
public final class WebPageView implements ScreenView {
    public final Control navigationButton = new Control();
    public final Control webPage = new Control();
    public final ScreenContext context;

    public WebPageView(ScreenContext context) {
        this.context = context;
    }
}
