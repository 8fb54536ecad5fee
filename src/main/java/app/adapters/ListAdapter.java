/*
 * Abstract base whose subclasses supply the row count, row binding and release; the kind is fixed
 * at construction.
 */
package app.adapters;

import app.list.ListItem;

/**
 * A list's adapter: how many rows it has, how a row is bound to its item, and what it lets go of
 * when the list is released. The kind tells adapters of one list apart.
 */
public abstract class ListAdapter {
    public final int kind;

    public ListAdapter(int kind) {
        this.kind = kind;
    }

    public abstract int getRowCount();

    public abstract void bindRow(int position, ListItem item);

    public abstract void onRelease();
}
