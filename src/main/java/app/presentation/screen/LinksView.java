/*
 * Holds the links screen's navigation button, links and page controls, each made once with the
 * view, and the context it was built from.
 */
package app.presentation.screen;

import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The links screen's controls (screenType 6).
 */
public final class LinksView implements ScreenView {
    public final Control navigationButton = new Control();
    public final Control links = new Control();
    public final Control linksPage = new Control();
    public final ScreenContext context;

    public LinksView(ScreenContext context) {
        this.context = context;
    }
}
