/*
 * Holds the feedback topics screen's navigation button, title and topics controls, created with
 * the view, and the context it was built from.
 */
package app.presentation.screen;

import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The feedback topics screen's controls (screenType 2).
 */
public final class TopicsView implements ScreenView {
    public final Control navigationButton = new Control();
    public final Control title = new Control();
    public final Control topics = new Control();
    public final ScreenContext context;

    public TopicsView(ScreenContext context) {
        this.context = context;
    }
}
