/*
 * Base for the adapters here: subclasses map positions and count rows. When hasFooter is set,
 * getItemCount adds one footer row at position getBaseCount().
 */
package app.adapter;

import app.list.ListItemId;

import recycler.RecyclerAdapter;

public abstract class SectionedAdapter extends RecyclerAdapter {
    public boolean hasFooter;

    public abstract ListItemId getSectionItem(int position);

    public abstract int toAdapterPosition(int sectionIndex, int positionInSection);

    public abstract int getBaseCount();

    @Override
    public final int getItemCount() {
        // one extra row for the footer
        if (hasFooter) {
            return getBaseCount() + 1;
        }
        return getBaseCount();
    }
}
