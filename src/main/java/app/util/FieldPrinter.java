/*
 * Deferred callback bound to a card-list presenter. The switch has only a default branch, so run
 * calls syncState for every kind, and kind 0 behaves the same as any other value.
 */
package app.util;

import app.cardlist.BaseCardsPresenter;
import io.reactivex.rxjava3.functions.Action;

/**
 * An action on a card-list presenter; the kind picks it. Kind 0 refreshes the presenter's
 * formatter state. (Not the message printer format.FieldPrinter.)
 */
public final class FieldPrinter implements Action {
    public final BaseCardsPresenter presenter;
    public final int kind;

    public FieldPrinter(BaseCardsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                presenter.syncState();
        }
    }
}
