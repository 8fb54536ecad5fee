/*
 * Each control is created with the view and kept for its whole life, so its state can be set
 * before any widget shows it; the context is fixed at construction.
 */
package app.presentation.screen;

import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The verification code screen's controls (screenType 8).
 */
public final class CodeView implements ScreenView {
    public final Control navigationButton = new Control();
    public final Control codeInput = new Control();
    public final Control timerText = new Control();
    public final Control confirmButton = new Control();
    public final DialogQueue dialogs = new DialogQueue();
    public final ScreenContext context;

    public CodeView(ScreenContext context) {
        this.context = context;
    }
}
