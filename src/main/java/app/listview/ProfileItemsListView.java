/*
 * Binds a RecyclerView whose rows are all of one kind to the BaseListener property contract, and
 * reports row taps to a ValueProperty as an EventSource. setValue copies the items and redraws
 * every row. onBindViewHolder calls the binder and wires up the tap. listen must be called before
 * any tap is reported.
 */
package app.listview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewHolderFactory;
import app.listener.BaseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import ui.EventSource;
import ui.ValueProperty;

/**
 * A list shown in a RecyclerView whose row holders the factory makes, as a property widget: the
 * value is the items, one row each, which the binder shows in its holder; a tapped row's position
 * is the property's input (an item may be null, which no event carries).
 */
public final class ProfileItemsListView implements BaseListener, EventSource {
    public final RecyclerView view;
    public final ViewHolderFactory factory;
    public final List<Object> items = new ArrayList<>();
    public BiConsumer<RecyclerView.ViewHolder, Object> binder;
    public ValueProperty property;

    public ProfileItemsListView(RecyclerView view, ViewHolderFactory factory) {
        this.view = view;
        this.factory = factory;
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // viewType is ignored, because the same factory makes every row.
                return factory.create(parent);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object item = items.get(position);
                if (binder != null) {
                    binder.accept(holder, item);
                }
                // The listener is set again on every bind, replacing the one a recycled holder
                // already had.
                holder.itemView.setOnClickListener(v -> {
                    if (property != null) {
                        // The position is read at tap time, so a row that has moved reports where
                        // it is now rather than where it was bound. Taps before listen are
                        // dropped.
                        property.onEvent(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    @Override
    public void listen(ValueProperty property) {
        // Only one property is kept, and a later call replaces it.
        this.property = property;
    }

    /**
     * Messages are ignored by this widget.
     */
    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
        items.clear();
        if (value != null) {
            // The items are copied; null leaves the list empty.
            items.addAll((List<?>) value);
        }
        // Every row is rebound, with no diff.
        view.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        // GONE also removes the list from the layout.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
