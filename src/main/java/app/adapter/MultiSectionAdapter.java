/*
 * Adapts a list split into sections, where each section takes one header row followed by its
 * items, with an optional footer after all of them. Positions map to a ListItemId whose index
 * counts the header as 0 and the items from 1. The mapping walks the section sizes that
 * sectionCallbacks reports. Headers are bound through the owner's headerBinder and items through
 * its itemBinder, and only item rows get a click listener.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import core.SectionedList;

import holders.ViewHolderFactory;

import java.util.List;

import list.ListItem;
import list.ListItemCallbacks;
import app.list.ListItemId;
import list.ListItemView;

import recycler.RecyclerViewHolder;

import sections.Section;
import sections.SectionPresenter;

public final class MultiSectionAdapter extends SectionedAdapter {
    public final ViewHolderFactory resolverMulti;
    /**
     * Must be assigned before use, because it supplies the section sizes and the owner whose
     * sectionList holds the headers and items.
     */
    public SectionPresenter sectionCallbacks;

    public MultiSectionAdapter(ViewHolderFactory resolverMulti) {
        this.resolverMulti = resolverMulti;
    }

    /**
     * Adds one header plus the items of each earlier section, and positionInSection already counts
     * the header as 0. For sizes [2, 3], section 1 index 1 gives 1 + 3 = 4.
     */
    @Override
    public final int toAdapterPosition(int sectionIndex, int positionInSection) {
        int adapterPosition = positionInSection;
        for (int i = 0; i < sectionIndex; ++i) {
            adapterPosition += sectionCallbacks.getSectionSize(i) + 1; // + 1 for section header
        }
        return adapterPosition;
    }

    /**
     * For sizes [2, 3] this is 3 + 4 = 7, and an empty section still counts its header.
     */
    @Override
    public final int getBaseCount() {
        int count = 0;
        int sectionCount = ((List) sectionCallbacks.owner.sectionList.value).size();
        for (int i=0; i<sectionCount; i++) {
            count += sectionCallbacks.getSectionSize(i) + 1; // + 1 for section header
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // The footer test must come before isSectionHeader, which would also report position
        // getBaseCount() as a header.
        boolean isFooter = this.hasFooter && position == this.getBaseCount();
        if (isFooter) {
            return -65535;
        }

        ListItemId itemId = this.getSectionItem(position);
        if (this.isSectionHeader(position)) {
            SectionedList owner = this.sectionCallbacks.owner;
            return (!((List) owner.sectionList.value).isEmpty() ? (Enum) ((Section) ((List) owner.sectionList.value).get(itemId.section)).header.getType() : null).ordinal();
        }
        SectionedList owner = this.sectionCallbacks.owner;
        return (!((List) owner.sectionList.value).isEmpty() ? (Enum) owner.sectionList.getItem(itemId).getType() : null).ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ListItemId itemId = this.getSectionItem(position);

        boolean isFooter = this.hasFooter && position == this.getBaseCount();
        if (isFooter) {
            return; // no additional configuration for footer
        }

        if (this.isSectionHeader(position)) {
            ListItemView headerView = (ListItemView) holder;
            SectionedList owner = this.sectionCallbacks.owner;
            ListItem header = ((Section) ((List) owner.sectionList.value).get(itemId.section)).header;
            owner.headerBinder.bind(header, headerView);
        } else {
            ListItemCallbacks itemCallbacks = (ListItemCallbacks) holder;
            SectionedList owner = this.sectionCallbacks.owner;
            ListItem item = owner.sectionList.getItem(itemId);
            owner.itemBinder.bind(item, itemCallbacks);
            View holderView = holder.itemView;
            ActionClickListener onClickListener = new ActionClickListener(this, 2, holder);
            holderView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Subtracts whole sections (items + 1) until the position falls inside one. With sizes [2, 3],
     * position 2 gives 2 - 3 = -1, so the result is section 0 index 3 - 1 = 2. Position 3 leaves 0
     * and ends at section 1 index 0, its header. Position 4 gives 1 and then 1 - 4 = -3, so the
     * result is section 1 index 4 - 3 = 1.
     */
    @Override
    public final ListItemId getSectionItem(int position) {
        int id = 0;
        int index = 0;

        int remaining = position;
        while (remaining > 0) {
            int sectionItemCount = this.sectionCallbacks.getSectionSize(id);
            remaining -= sectionItemCount + 1; // section item count + 1 for header
            id++;
            if (remaining < 0) {
                id--;
                index += sectionItemCount + 1 + remaining;
            }
        }

        return new ListItemId(id, index);
    }

    /**
     * True at 0 and at each running total of (size + 1), and the loop stops once the total passes
     * the position. For sizes [2, 3], position 3 is a header but 4 is not.
     */
    public final boolean isSectionHeader(int position) {
        if (position == 0) return true;

        int currentAdapterPosition = 0;
        int currentSectionIndex = 0;

        do {
            currentAdapterPosition += this.sectionCallbacks.getSectionSize(currentSectionIndex) + 1;
            if (currentAdapterPosition == position) {
                return true;
            }
            currentSectionIndex++;
        } while (currentAdapterPosition < position);
        return false;
    }


    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return resolverMulti.create(parent, viewType);
    }



}
