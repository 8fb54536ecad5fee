/*
 * Gathers the controls, dialog queue, progress control and timer that one screen's view owns; all
 * are final and created with the view, so they live exactly as long as it does, and the
 * ScreenContext is the only thing passed in.
 */
package yc;

import app.presentation.screen.Control;
import app.presentation.screen.DialogQueue;
import app.presentation.screen.ProgressControl;
import app.presentation.screen.ScreenTimer;
import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The feedback screen's controls (screenType 1).
 */
public final class FeedbackView implements ScreenView {
    public final Control navigationButton = new Control();
    public final Control header = new Control();
    public final Control details = new Control();
    public final Control sendButton = new Control();
    public final DialogQueue dialogs = new DialogQueue();
    public final ProgressControl progress = new ProgressControl();
    public final ScreenTimer timer = new ScreenTimer();
    public final ScreenContext context;

    public FeedbackView(ScreenContext context) {
        this.context = context;
    }
}
