/*
 * A Runnable whose run handles only kind 9, setting the menu entry's value to the stored option.
 * Any other kind throws IllegalStateException with the kind in its message.
 */
package mvp;

import menu.MenuEntry;

/**
 * The app's merged dialog options, by kind: 9 makes the option picked (a UI configuration) the
 * debug menu entry's value.
 */
public final class PresenterActions implements Runnable {
    public final MenuEntry entry;
    public final int kind;
    public final Object option;

    public PresenterActions(MenuEntry entry, int kind, Object option) {
        this.entry = entry;
        this.kind = kind;
        this.option = option;
    }

    @Override
    public void run() {
        if (kind != 9) {
            throw new IllegalStateException("kind " + kind);
        }
        // The option is stored as Object and assigned without any check on its type.
        entry.value = option;
    }
}
