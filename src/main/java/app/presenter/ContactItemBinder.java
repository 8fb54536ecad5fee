/*
 * Writes an item's title into its row view; a binder is made for each presenter and kind.
 */
package app.presenter;

import android.widget.TextView;

import java.util.function.BiConsumer;

import contacts.ContactItem;

/**
 * Fills a get-in-touch row with its item's title: a contact (kind 0) or a social link (1).
 */
public final class ContactItemBinder implements BiConsumer {
    public final Object presenter;
    public final int kind;

    public ContactItemBinder(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    /**
     * Casts the row to TextView and the item to ContactItem, so rows or items of any other type
     * throw ClassCastException.
     */
    @Override
    public void accept(Object row, Object item) {
        ((TextView) row).setText(((ContactItem) item).title);
    }
}
