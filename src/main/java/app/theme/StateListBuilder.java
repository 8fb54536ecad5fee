/*
 * Collects states and values in two parallel lists, then build turns them into a ColorStateList or
 * a StateListDrawable depending on kind. The order of the add calls becomes the match order.
 */
package app.theme;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;

/**
 * Builds a state list, the first matching entry winning: of colours (kind 0, a ColorStateList) or
 * of drawables (any other kind, a StateListDrawable).
 */
public final class StateListBuilder {
    public final int kind;
    private final ArrayList<int[]> states = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public StateListBuilder(int kind) {
        this.kind = kind;
    }

    /** Adds a colour (an Integer) or a drawable for the states. */
    public void add(Object value, int[] state) {
        // Both lists grow together, so index i of states always pairs with index i of values.
        states.add(state);
        values.add(value);
    }

    /**
     * For example, add(red, {state_pressed}) followed by add(grey, {}) gives red when pressed and
     * grey otherwise; an empty state set matches any state, so it belongs last.
     */
    public Object build() {
        if (kind == 0) {
            int[] colors = new int[values.size()];
            for (int i = 0; i < colors.length; i++) {
                // With kind 0 every value must be an Integer, or the cast throws
                // ClassCastException.
                colors[i] = (Integer) values.get(i);
            }
            return new ColorStateList(states.toArray(new int[0][]), colors);
        }
        StateListDrawable drawable = new StateListDrawable();
        for (int i = 0; i < values.size(); i++) {
            drawable.addState(states.get(i), (Drawable) values.get(i));
        }
        return drawable;
    }
}
