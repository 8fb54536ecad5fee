package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for Material's TabLayout under the shrunk member names the app calls: a row of text
 * tabs (t, the tabs; h, select a tab; a, add a tab-selected listener; g0, the listeners). Selecting
 * a tab tells each listener.
 */
public class TabLayout extends LinearLayout {
    /** Told of each tab selected. */
    public interface OnTabSelectedListener {
        void onTabSelected(n7.g_2 tab);
    }

    public final ArrayList<n7.g_2> t = new ArrayList<>();
    public final ArrayList<OnTabSelectedListener> g0 = new ArrayList<>();
    public n7.g_2 selected;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void a(OnTabSelectedListener listener) {
        if (!g0.contains(listener)) {
            g0.add(listener);
        }
    }

    public final int getTabCount() {
        return t.size();
    }

    /** Adds a tab with the text; the first tab added is selected. */
    public final n7.g_2 addTab(CharSequence text) {
        n7.g_2 tab = new n7.g_2();
        tab.f = this;
        tab.e = t.size();
        tab.view = new TextView(getContext());
        tab.view.setText(text);
        tab.view.setOnClickListener(v -> h(tab));
        t.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selected == null) {
            h(tab);
        }
        return tab;
    }

    /**
     * Tells the listeners of a reselected tab as of a new selection and never reports the tab
     * left, where Material's selectTab sends reselected and unselected calls instead.
     */
    public final void h(n7.g_2 tab) {
        selected = tab;
        for (n7.g_2 each : t) {
            each.view.setSelected(each == tab);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(g0)) {
            listener.onTabSelected(tab);
        }
    }

    public final View tabView(int index) {
        return t.get(index).view;
    }
}
