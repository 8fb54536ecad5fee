/*
 * Adapts a RecyclerView with rows of mixed kinds to the BaseListener property contract, through an
 * anonymous adapter over its own rows list. setValue replaces the rows, the adapter asks the
 * factory for a holder for each kind's ordinal, and the binder then fills that holder.
 */
package app.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import app.adapter.EnumAdapterFactory;
import app.listener.BaseListener;
import kotlin.Pair;

/**
 * A list of a screen with rows of several kinds, as a property widget: the value is the rows, each
 * a Pair of its kind (one of the factory's types) and its item; the binder shows an item in the
 * holder the factory made for its kind.
 */
public class RecentJobsListSection implements BaseListener {
    public final RecyclerView view;
    public final EnumAdapterFactory<?> factory;
    public final int rowHeightDp;
    public BiConsumer<RecyclerView.ViewHolder, Object> binder;
    public final List<Pair<? extends Enum<?>, ?>> rows = new ArrayList<>();

    /** A list of rows one under another, with no dividers (the region picker's). */
    public RecentJobsListSection(Activity activity, int id, EnumAdapterFactory<?> factory) {
        // Uses a vertical LinearLayoutManager, no decoration and a row height of 0.
        this(activity, id, factory, new LinearLayoutManager(activity), null, 0);
    }

    public RecentJobsListSection(Activity activity, int id, EnumAdapterFactory<?> factory,
            RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration, int rowHeightDp) {
        // The RecyclerView must already be in the activity's layout. The adapter is set once here
        // and reads rows on every call.
        this.view = activity.findViewById(id);
        this.factory = factory;
        this.rowHeightDp = rowHeightDp;
        view.setLayoutManager(layoutManager);
        if (decoration != null) {
            view.addItemDecoration(decoration);
        }
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // The view type is the kind's ordinal, so an enum's second constant gives 1. Every
                // row's kind must therefore come from the enum the factory builds for.
                return rows.get(position).getFirst().ordinal();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The factory receives the ordinal, not the enum, so it must map the number back
                // to its kind.
                return factory.create(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Without a binder, holders are still created but are left unfilled.
                if (binder != null) {
                    binder.accept(holder, rows.get(position).getSecond());
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    /** Shows each row's item in the row's holder. */
    public void setBinder(BiConsumer<RecyclerView.ViewHolder, Object> binder) {
        this.binder = binder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        rows.clear();
        if (value != null) {
            // The rows are copied, so later changes to the passed list don't show until the next
            // setValue. A null value clears the list.
            rows.addAll((List) value);
        }
        // Every row is redrawn, with no diff and no animation.
        view.getAdapter().notifyDataSetChanged();
    }

    /**
     * Messages are ignored by this widget.
     */
    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // GONE also frees the list's space in the layout.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
