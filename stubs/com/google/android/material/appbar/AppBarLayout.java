package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for Material's AppBarLayout: a vertical bar at the top of a CoordinatorLayout that is
 * expanded or collapsed (setExpanded), whose behavior's drag callback (Behavior.o_2, shrunk name)
 * tells whether a drag may move it.
 */
public class AppBarLayout extends LinearLayout {
    public boolean expanded = true;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded) {
        // Only stores the flag, where Material's setExpanded also moves the bar, animated when
        // laid out, through its behavior.
        this.expanded = expanded;
    }

    /** The app bar's behavior in its CoordinatorLayout. */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        public h_2 o_2;

        /** Whether a drag may move the app bar: its callback says, or yes without one. */
        public boolean canDrag(AppBarLayout appBar) {
            return o_2 == null || o_2.a(appBar);
        }
    }
}
