/*
 * Collects colour and state pairs in two parallel lists kept at the same index, then build turns
 * them into an Android ColorStateList.
 */
package app.attrs;

import android.content.res.ColorStateList;
import java.util.ArrayList;

/**
 * Builds a colour state list: each entry a colour and the states it is for, the first match
 * winning.
 */
public abstract class AttrBase {
    private final ArrayList<int[]> states = new ArrayList<>();
    private final ArrayList<Integer> colors = new ArrayList<>();

    public final void addState(int color, int[] state) {
        states.add(state);
        colors.add(color);
    }

    public final Object build() {
        int[] list = new int[colors.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = colors.get(i);
        }
        // ColorStateList takes the first matching entry, so the order of addState calls matters:
        // an empty state array matches everything and belongs last.
        return new ColorStateList(states.toArray(new int[0][]), list);
    }
}
