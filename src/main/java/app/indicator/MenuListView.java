/*
 * Backs a RecyclerView with its own item list and an inline adapter. setValue replaces the whole
 * list and rebinds every row; the adapter picks a holder class from each item's view type ordinal,
 * lets the property's itemVisitor fill the holder, and sends a tapped row's item to the property.
 * listen must be given a SwitchProperty.
 */
package app.indicator;

import java.util.ArrayList;
import java.util.List;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.BaseListener;

import binding.SwitchProperty;

import iq.com.amin.karbala.driver.R;

import listadapter.AdapterItem;

import profile.ItemKind;

import ui.EventSource;
import ui.ValueProperty;

/**
 * A section of the side menu as a property widget: the value is its items, one row each, whose
 * view is the row of the item's kind (ItemKind), shown by the property's item binder; a tapped
 * row's item is the property's input.
 */
public final class MenuListView implements BaseListener, EventSource {
    public final RecyclerView view;
    /**
     * setValue copies the given elements in, so later changes to the caller's list are not seen.
     */
    public final List<Object> items = new ArrayList<>();
    public SwitchProperty property;

    public MenuListView(View parent, int id) {
        this.view = (RecyclerView) parent.findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(new RecyclerView.Adapter<ItemView>() {
            @Override
            public int getItemViewType(int position) {
                // Each item must be an AdapterItem whose viewType is an enum; onCreateViewHolder
                // maps the ordinal back through ItemKind.values, so that enum must be ItemKind.
                return ((Enum) ((AdapterItem) items.get(position)).viewType()).ordinal();
            }

            @Override
            public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.side_menu_item, parent, false);
                // Any kind other than PROFILE or BADGE falls to StyledItemView.
                switch (ItemKind.values()[viewType]) {
                    case PROFILE:
                        return new UserItemView(row);
                    case BADGE:
                        return new LevelItemView(row);
                    default:
                        return new StyledItemView(row);
                }
            }

            @Override
            public void onBindViewHolder(ItemView holder, int position) {
                Object item = items.get(position);
                // Without a property or visitor the row is not filled, and a recycled holder keeps
                // what it showed before.
                if (property != null && property.itemVisitor != null) {
                    property.itemVisitor.bind(item, holder);
                }
                // The listener is set again on every bind, so a recycled row reports its current
                // item.
                holder.itemView.setOnClickListener(v -> {
                    if (property != null) {
                        // property is read at tap time, so a listen made after binding still gets
                        // the taps.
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

    @Override
    public final void listen(ValueProperty property) {
        // Any other property type throws ClassCastException.
        this.property = (SwitchProperty) property;
    }

    @Override
    public final void setValue(Object value) {
        items.clear();
        if (value != null) {
            // The value must be a List; null empties the menu.
            items.addAll((List) value);
        }
        // A full refresh rebinds every row.
        view.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public final void setVisible(boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
