/*
 * Adapts one flat list from a ListPresenter: every position maps to section 0 with the same index,
 * and an optional footer row follows the last item. Each row's view type is its item type's
 * ordinal, and holders come from the ViewHolderFactory. Binding goes through the presenter, and a
 * click listener is then set on the row.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import core.CardType;

import holders.ViewHolderFactory;

import list.ListItem;
import list.ListItemCallbacks;
import app.list.ListItemId;

import presenter.ListPresenter;

import recycler.RecyclerViewHolder;

public final class ItemAdapter extends SectionedAdapter {
    public final ViewHolderFactory resolver;
    /**
     * Must be assigned before the adapter is asked for counts, types or bindings, because the
     * constructor does not set it.
     */
    public ListPresenter presenter;

    public ItemAdapter(ViewHolderFactory resolver) {
        this.resolver = resolver;
    }

    @Override
    public final ListItemId getSectionItem(int position) {
        return new ListItemId(0, position);
    }

    @Override
    public final int toAdapterPosition(int sectionIndex, int positionInSection) {
        return positionInSection;
    }

    @Override
    public final int getBaseCount() {
        return presenter.getCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // With 5 items and a footer, getItemCount is 6, and position 5 is the footer with the
        // fixed type -65535.
        boolean isFooter = this.hasFooter && position == this.getBaseCount();
        if (isFooter) {
            return -65535;
        }

        ListItemId itemId = this.getSectionItem(position);
        ListPresenter presenter = this.presenter;
        return (!((CardType) presenter.model).items.isEmpty() ? (Enum) ((ListItem) ((CardType) presenter.model).items.get(itemId.indexInSection)).getType() : null).ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ListItemId itemId = this.getSectionItem(position);

        boolean isFooter = this.hasFooter && position == this.getBaseCount();
        if (isFooter) {
            return; // no additional configuration for footer
        }

        this.presenter.bind(itemId, (ListItemCallbacks) holder);
        View holderView = holder.itemView;
        ActionClickListener onClickListener = new ActionClickListener(this, 0, holder);
        holderView.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return resolver.create(parent, viewType);
    }
}
