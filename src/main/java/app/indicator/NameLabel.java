/*
 * A TextView2 with its own type, built from the parent view and id it is given.
 */
package app.indicator;

import android.view.View;

import widgets.TextView2;

/**
 * The driver's name in the side menu's profile row.
 */
public final class NameLabel extends TextView2 {
    public NameLabel(View parent, int id) {
        super(parent, id);
    }
}
