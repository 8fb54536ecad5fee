package app.listview;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ViewHolderFactory;

/**
 * A list shown in a RecyclerView whose row holders the factory makes.
 */
public final class ProfileItemsListView {
    public final RecyclerView view;
    public final ViewHolderFactory factory;

    public ProfileItemsListView(RecyclerView view, ViewHolderFactory factory) {
        this.view = view;
        this.factory = factory;
    }
}
