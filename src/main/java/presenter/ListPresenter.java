package presenter;

import app.list.ListItemId;

import core.CardType;

import list.ListItem;
import list.ListItemBinder;
import list.ListItemCallbacks;

/**
 * The presenter of a flat list (app.adapter.ItemAdapter): its model's items, the binder that shows
 * an item in its row, and the rows tapped (clicks, each the row's ListItemId).
 */
public class ListPresenter {
    public Object model = new CardType();
    public ListItemBinder<ListItemCallbacks> binder;
    public final io.reactivex.rxjava3.subjects.h_2 clicks = new io.reactivex.rxjava3.subjects.h_2();

    public final int getCount() {
        return ((CardType) model).items.size();
    }

    public final void bind(ListItemId itemId, ListItemCallbacks row) {
        if (binder != null) {
            binder.bind((ListItem) ((CardType) model).items.get(itemId.indexInSection), row);
        }
    }
}
