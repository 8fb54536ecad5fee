package n7;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Stand-in for Material's TabLayout.Tab under its shrunk name: f is the TabLayout it is in, e its
 * position, view its text.
 */
public final class g_2 {
    public TabLayout f;
    public int e;
    public TextView view;
}
