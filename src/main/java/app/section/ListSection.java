/*
 * Adapts a RecyclerView to the BaseListener widget interface. setValue replaces the items, and an
 * inner adapter asks kindOf for each item's view type and asks binder to fill the holder the
 * factory makes. The layout is a vertical LinearLayoutManager set once. kindOf and binder start
 * null and must be set before any items are shown.
 */
package app.section;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EnumAdapterFactory;
import app.listener.BaseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * A list of a screen with rows of several kinds, as a property widget: the value is the items, one
 * row each; kindOf gives an item's kind (one of the factory's), whose holder the factory makes, and
 * binder shows the item in its row's holder.
 */
public class ListSection implements BaseListener {
    public final RecyclerView view;
    public final EnumAdapterFactory<?> factory;
    /**
     * The list's own copy of the item references. setValue clears and refills it, so later changes
     * to the caller's collection do not show until the next setValue.
     */
    public final List<Object> items = new ArrayList<>();
    public Function<Object, Enum<?>> kindOf;
    public BiConsumer<RecyclerView.ViewHolder, Object> binder;

    public ListSection(Activity activity, int id, EnumAdapterFactory<?> factory) {
        // The RecyclerView must exist under this id in the activity's current layout. Otherwise
        // view is null, and setLayoutManager below fails.
        this.view = (RecyclerView) activity.findViewById(id);
        this.factory = factory;
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // The view type is the kind's ordinal. For example, an item whose kind is the
                // second constant of its enum gets type 1, and onCreateViewHolder passes 1 to the
                // factory.
                return kindOf.apply(items.get(position)).ordinal();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return factory.create(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                binder.accept(holder, items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    @Override
    public final void setValue(Object value) {
        // Clearing first means a null value leaves the list empty. Any non-null value must be a
        // Collection.
        items.clear();
        if (value != null) {
            items.addAll((java.util.Collection) value);
        }
        // Redraws every row, since the new items bear no known relation to the old ones.
        view.getAdapter().notifyDataSetChanged();
    }

    /**
     * The list has no message, so this call does nothing.
     */
    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        // GONE, so a hidden list takes no space in the layout.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
