package com.google.android.material.appbar;

/**
 * Stand-in for Material's AppBarLayout.Behavior.DragCallback under its shrunk name: a(appBar)
 * tells whether the app bar may be dragged.
 */
public abstract class h_2 {
    public abstract boolean a(AppBarLayout appBarLayout);
}
