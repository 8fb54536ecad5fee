/*
 * Gives the permission screen only a dialog queue of its own and keeps the context it was built
 * with.
 */
package app.presentation.screen;

import app.screen.ScreenView;
import ui.ScreenContext;

/**
 * The permission request screen (screenType 3): only its dialogs.
 */
public final class PermissionsView implements ScreenView {
    public final DialogQueue dialogs = new DialogQueue();
    public final ScreenContext context;

    public PermissionsView(ScreenContext context) {
        this.context = context;
    }
}
