/*
 * Stores the dialog's entered text on the menu entry it was built with; the kind is checked on
 * each call.
 */
package debug;

import java.util.function.Consumer;

import menu.MenuEntry;

/**
 * The debug menu's input dialog callbacks, by kind: 0 makes the text entered (a custom server url)
 * the entry's value.
 */
public final class DebugCallback implements Consumer {
    public final int kind;
    public final MenuEntry entry;

    public DebugCallback(int kind, MenuEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public void accept(Object text) {
        if (kind != 0) {
            // Any kind other than 0 throws before the entry is touched.
            throw new IllegalStateException("kind " + kind);
        }
        // The text replaces the entry's earlier value as it arrives.
        entry.value = text;
    }
}
