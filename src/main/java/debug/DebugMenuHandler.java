/*
 * Keeps the dialog host that the debug menu's dialogs are shown on, fixed at construction.
 */
package debug;

import views.DialogHost;

/**
 * Handles the debug menu's entries, showing its dialogs on the host.
 */
public class DebugMenuHandler {
    public final DialogHost dialogHost;

    public DebugMenuHandler(DialogHost dialogHost) {
        this.dialogHost = dialogHost;
    }
}
