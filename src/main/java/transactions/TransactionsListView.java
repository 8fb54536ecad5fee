/*
 * Draws grouped transactions into a plain ViewGroup and rebuilds every child each time a value is
 * set. Clicks are passed back through the PagedListWidget that listen received.
 */
package transactions;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.KeyValueEntry;
import app.listener.BaseListener;

import java.util.List;

import ui.EventSource;
import ui.ValueProperty;

import widgets.PagedListWidget;

/**
 * The transactions list of the transactions screen: per group (a KeyValueEntry of its header and
 * its rows) the header's row, then a row per transaction, each filled by the list's binder; a
 * tapped transaction is the list's item click, a tapped header asks for more of its group.
 */
public final class TransactionsListView implements BaseListener, EventSource {
    public final ViewGroup view;
    public PagedListWidget property;

    public TransactionsListView(Activity activity, int id) {
        this.view = (ViewGroup) activity.findViewById(id);
    }

    @Override
    public final void listen(ValueProperty property) {
        // listen must run before any non-null setValue, because setValue reads the binders and the
        // click streams from this property.
        this.property = (PagedListWidget) property;
    }

    @Override
    public final void setValue(Object value) {
        // All old rows are removed first, so a null value leaves the list empty.
        view.removeAllViews();
        if (value == null) {
            return;
        }
        for (Object group : (List) value) {
            KeyValueEntry entry = (KeyValueEntry) group;
            TextView header = new TextView(view.getContext());
            property.headerBinder.accept(header, entry.key);
            // The whole group entry goes to moreClicks, not only its header key.
            header.setOnClickListener(v -> property.moreClicks.onNext(entry));
            view.addView(header);
            for (Object item : (List) entry.value) {
                TextView row = new TextView(view.getContext());
                property.itemBinder.accept(row, item);
                // Each row's listener captures its own item, so a tap reports that row's
                // transaction.
                row.setOnClickListener(v -> property.onEvent(item));
                view.addView(row);
            }
        }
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
        // GONE is used rather than INVISIBLE, so a hidden list takes no space.
        view.setVisibility(value ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
