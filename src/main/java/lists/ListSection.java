/*
 * Shows a list of items in one of two ways, chosen by whether a row config is given. With no
 * config, rows are plain TextViews added to a ViewGroup. With a config, the view is a RecyclerView
 * whose adapter reads the shared items list. setValue replaces the shown items. A tap on any row
 * passes that row's item to the ValueProperty registered through listen. The adapter reads binder
 * and property when a row is bound or tapped, so setBinder and listen may be called before or
 * after setValue.
 */
package lists;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DetailsItemAdapterConfig;

import app.listener.BaseListener;

import ui.EventSource;
import ui.ValueProperty;

/**
 * A list of a screen as a property widget: the value is the items, one row each (its text); a
 * tapped row's item is the property's input. Made with a row config, it is a RecyclerView whose
 * rows are the config's layout, each with the holder (T) the config makes, which the binder shows
 * the row's item in.
 */
public class ListSection<T> implements BaseListener, EventSource {
    /**
     * In config mode this is the RecyclerView, and setValue casts it back. Otherwise it is the
     * plain container.
     */
    public final ViewGroup view;
    /**
     * Receives tapped items. It stays null until listen is called, and until then taps are
     * ignored.
     */
    public ValueProperty property;
    public final DetailsItemAdapterConfig<T> config;
    public final boolean nestedScrolling;
    public final int rowHeightDp;
    public BiConsumer<T, Object> binder;
    /**
     * Backing data of the RecyclerView adapter; plain-row mode builds its rows straight from the
     * value instead.
     */
    public final List<Object> items = new ArrayList<>();

    /**
     * Plain-row form: the id must name a ViewGroup, and a null config makes setValue build
     * TextView rows from text(item).
     */
    public ListSection(Activity activity, int id) {
        this.view = (ViewGroup) activity.findViewById(id);
        this.config = null;
        this.nestedScrolling = false;
        this.rowHeightDp = 0;
    }

    public ListSection(Activity activity, int id, DetailsItemAdapterConfig<T> config, RecyclerView.LayoutManager layoutManager,
            boolean nestedScrolling, RecyclerView.ItemDecoration decoration, int rowHeightDp) {
        // The id must name a RecyclerView here, or the cast throws.
        this((RecyclerView) activity.findViewById(id), config, layoutManager, nestedScrolling, decoration, rowHeightDp);
    }

    public ListSection(Activity activity, int id, DetailsItemAdapterConfig<T> config, RecyclerView.LayoutManager layoutManager,
            boolean nestedScrolling, RecyclerView.ItemDecoration decoration) {
        this(activity, id, config, layoutManager, nestedScrolling, decoration, 0);
    }

    public ListSection(RecyclerView list, DetailsItemAdapterConfig<T> config, RecyclerView.LayoutManager layoutManager) {
        this(list, config, layoutManager, false, null, 0);
    }

    public ListSection(RecyclerView list, DetailsItemAdapterConfig<T> config, RecyclerView.LayoutManager layoutManager,
            boolean nestedScrolling, RecyclerView.ItemDecoration decoration, int rowHeightDp) {
        this.view = list;
        this.config = config;
        this.nestedScrolling = nestedScrolling;
        this.rowHeightDp = rowHeightDp;
        // Without a given layout manager, rows stack vertically in a LinearLayoutManager.
        list.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(list.getContext()));
        // Passing false keeps the list out of nested scrolling with an enclosing scrolling parent.
        list.setNestedScrollingEnabled(nestedScrolling);
        if (decoration != null) {
            list.addItemDecoration(decoration);
        }
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates the config's layout without attaching it, leaving the RecyclerView to
                // add the row itself.
                View row = LayoutInflater.from(parent.getContext()).inflate(config.layoutId, parent, false);
                // The creator's result must be a RecyclerView.ViewHolder and also the T the binder
                // expects, since it is cast both here and in onBindViewHolder.
                return (RecyclerView.ViewHolder) config.holderCreator.invoke(row);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The item is captured for this bind, so the tap listener below reports the item
                // this row showed when it was last bound.
                Object item = items.get(position);
                if (binder != null) {
                    binder.accept((T) holder, item);
                }
                // A new listener is set on every bind and replaces the one a recycled row carried.
                holder.itemView.setOnClickListener(v -> {
                    if (property != null) {
                        property.onEvent(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /** Shows each row's item in the row's holder. */
    public void setBinder(BiConsumer<T, Object> binder) {
        this.binder = binder;
    }

    /**
     * Row text in plain mode, overridden by subclasses. A null item shows as "null" through
     * String.valueOf.
     */
    public String text(Object item) {
        return String.valueOf(item);
    }

    @Override
    public final void listen(ValueProperty property) {
        // Only one property is kept, and a later call replaces the earlier one.
        this.property = property;
    }

    @Override
    public final void setValue(Object value) {
        // The value must be a List, or null to show nothing.
        if (config != null) {
            items.clear();
            if (value != null) {
                // The elements are copied into the adapter's own list, so later changes to the
                // caller's list show only after the next setValue.
                items.addAll((List) value);
            }
            ((RecyclerView) view).getAdapter().notifyDataSetChanged();
            return;
        }
        // Plain mode rebuilds every row on each call, dropping the old rows and their listeners.
        view.removeAllViews();
        if (value == null) {
            return;
        }
        for (Object item : (List) value) {
            TextView row = new TextView(view.getContext());
            row.setText(text(item));
            // Each row's listener captures its own item.
            row.setOnClickListener(v -> {
                if (property != null) {
                    property.onEvent(item);
                }
            });
            view.addView(row);
        }
    }

    /**
     * Messages are not shown by this widget, so the call does nothing.
     */
    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setEnabled(boolean value) {
        // Only the container's own enabled flag changes; rows already built keep their click
        // listeners.
        view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        // GONE rather than INVISIBLE, so a hidden list takes no layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
