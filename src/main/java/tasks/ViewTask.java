/*
 * Runs view work after a sheet moves. Kinds 27 and 28 both request a new layout of the view, and
 * owner is not read.
 */
package tasks;

import android.view.View;

/**
 * Work on a view after a sheet moved, by kind: 27 and 28 lay the neighbouring view out again at
 * the sheet's new place.
 */
public final class ViewTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final View view;

    public ViewTask(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        // Any other kind throws, and the message names it.
        if (kind != 27 && kind != 28) {
            throw new IllegalStateException("kind " + kind);
        }
        view.requestLayout();
    }
}
