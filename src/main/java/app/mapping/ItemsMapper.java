/*
 * Answers every change with n_2.w applied to the list model given at construction. The change
 * itself is never read, and every kind takes the default branch.
 */
package app.mapping;

import app.cardlist.BaseCardsPresenter;
import app.cardmodel.ItemListModel;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a list model's changes for a presenter; the kind picks how. Kind 0 answers each change
 * with the list model itself, so the presenter reads the list again.
 */
public final class ItemsMapper implements Function {
    public final BaseCardsPresenter presenter;
    public final ItemListModel itemList;
    public final int kind;

    public ItemsMapper(BaseCardsPresenter presenter, ItemListModel itemList, int kind) {
        this.presenter = presenter;
        this.itemList = itemList;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object change) {
        switch (kind) {
            default:
                // The same itemList reference is passed on every call, so each change yields the
                // model in its current state.
                return n_2.w(itemList);
        }
    }
}
