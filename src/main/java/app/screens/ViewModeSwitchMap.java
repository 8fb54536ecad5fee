/*
 * Builds a table sized by DemoMode.values() in which position 0 holds 1 and any other positions
 * stay 0.
 */
package app.screens;

import app.listener.DemoMode;

public abstract class ViewModeSwitchMap {
    public static final int[] $SwitchMap$app$listener$ViewMode;

    static {
        int[] is = new int[DemoMode.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$listener$ViewMode = is;
    }
}
