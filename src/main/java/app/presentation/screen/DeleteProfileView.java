/*
 * Bundles the deletion screen's delete, cancel and loading controls with a dialog queue of its
 * own. All are created with the view and are final, so a presenter updates them in place and never
 * replaces them.
 */
package app.presentation.screen;

import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The profile deletion screen's controls (screenType 9).
 */
public final class DeleteProfileView implements ScreenView {
    public final Control deleteButton = new Control();
    public final Control cancelButton = new Control();
    public final Control loadingIndicator = new Control();
    /**
     * This screen's dialogs and their answers go through this queue alone.
     */
    public final DialogQueue dialogs = new DialogQueue();
    public final ScreenContext context;

    public DeleteProfileView(ScreenContext context) {
        this.context = context;
    }
}
