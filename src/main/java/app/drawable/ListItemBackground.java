/*
 * Makes a new row background on each call, light grey while pressed and transparent in every other
 * state.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * The background of a tappable list row: grey while pressed, else clear.
 */
public final class ListItemBackground {
    private ListItemBackground() {
    }

    public static Drawable create(Context context) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(Color.LTGRAY));
        // The empty state set matches every state, so it must come after the pressed entry: a
        // state list takes the first entry that matches.
        background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        return background;
    }
}
