/*
 * Forwards a row tap to a click stream as the row's section item, and picks which adapter's stream
 * to use by kind.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerViewHolder;

/**
 * A list row's tap, by kind: 0 a flat list's row (ItemAdapter: its presenter's clicks), 2 a
 * sectioned list's item row (MultiSectionAdapter: its section presenter's clicks); each gets the
 * row's ListItemId.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SectionedAdapter adapter;
    public final int kind;
    public final RecyclerViewHolder holder;

    public ActionClickListener(SectionedAdapter adapter, int kind, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time, not bind time. A row that is being removed or is not
        // yet laid out reports NO_POSITION, and that tap is skipped.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Kind 0 uses ItemAdapter's presenter; any other kind is treated as a MultiSectionAdapter.
        if (kind == 0) {
            ((ItemAdapter) adapter).presenter.clicks.onNext(adapter.getSectionItem(position));
        } else {
            ((MultiSectionAdapter) adapter).sectionCallbacks.clicks.onNext(adapter.getSectionItem(position));
        }
    }
}
