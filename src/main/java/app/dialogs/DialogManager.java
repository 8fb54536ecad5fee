/*
 * A list of on-screen dialogs that ManagedDialog adds itself to in onStart and removes itself from
 * in onStop.
 */
package app.dialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the managed dialogs that are on screen.
 */
public final class DialogManager {
    public final List<ManagedDialog> open = new ArrayList<>();

    void shown(ManagedDialog dialog) {
        open.add(dialog);
    }

    void hidden(ManagedDialog dialog) {
        open.remove(dialog);
    }
}
