/*
 * A ListSection preset for vertical lists or lists of a chosen orientation. Each constructor
 * forwards to ListSection with fixed defaults for whatever it leaves out.
 */
package app.list;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DetailsItemAdapterConfig;

import lists.ListSection;

/**
 * A vertical list of a screen or of a row: rows made from the config's layout and holder, with
 * the decoration between them (see ListSection).
 */
public class ProfileItemsListView<T> extends ListSection<T> {
    public ProfileItemsListView(Activity activity, int id, DetailsItemAdapterConfig<T> config,
            RecyclerView.ItemDecoration decoration, int rowHeightDp) {
        // No layout manager is given here and nested scrolling is off, while rowHeightDp is passed
        // through unchanged.
        super(activity, id, config, null, false, decoration, rowHeightDp);
    }

    public ProfileItemsListView(Activity activity, int id, DetailsItemAdapterConfig<T> config,
            RecyclerView.ItemDecoration decoration) {
        // Same as the five-argument form with a row height of 0.
        this(activity, id, config, decoration, 0);
    }

    /** Laid out in the orientation given (LinearLayoutManager's, reversed or not). */
    public ProfileItemsListView(Activity activity, int id, DetailsItemAdapterConfig<T> config, int orientation,
            boolean reverseLayout, RecyclerView.ItemDecoration decoration) {
        // This is the only form that supplies its own LinearLayoutManager; its row height is 0.
        super(activity, id, config, new LinearLayoutManager(activity, orientation, reverseLayout), false, decoration, 0);
    }

    public ProfileItemsListView(Activity activity, int id, DetailsItemAdapterConfig<T> config) {
        // Uses no decoration and a row height of 0.
        this(activity, id, config, null, 0);
    }

    public ProfileItemsListView(View parent, int id, DetailsItemAdapterConfig<T> config, boolean nestedScrolling,
            RecyclerView.ItemDecoration decoration) {
        // For a list inside a row, the RecyclerView is looked up in parent. The cast throws if the
        // id names some other kind of view, and a missing id passes null on to ListSection.
        super((RecyclerView) parent.findViewById(id), config, null, nestedScrolling, decoration, 0);
    }
}
