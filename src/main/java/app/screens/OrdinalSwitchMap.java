/*
 * Builds a table once, when the class loads, sized by Ordinals.values(3). Positions 0, 1 and 2
 * hold 1, 2 and 3, and any later positions stay 0.
 */
package app.screens;

import util.Ordinals;

public abstract class OrdinalSwitchMap {
    public static final int[] mapping;

    static {
        int[] is = new int[Ordinals.values(3).length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        mapping = is;
    }
}
