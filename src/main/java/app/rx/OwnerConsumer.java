/*
 * RxJava consumer that routes emitted values to a LadderPresenter by kind: kind 0 expects a
 * Collection, maps it through DispatchFunction and dispatches the result as a CardsInfoEvent; any
 * other kind expects a LadderItem, stores it as the selected item and reloads.
 */
package app.rx;

import app.dispatch.LadderPresenter;
import app.cards2.CardGroupsInfo;
import app.cards2.CardsInfoEvent;
import app.theme2.DispatchFunction;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;

import app.ladder.LadderItem;

import util.StringUtils;

public final class OwnerConsumer implements Consumer {
    public final int kind;
    public final LadderPresenter owner;

    public OwnerConsumer(LadderPresenter owner, int kind) { this.kind = kind;
                                                       this.owner = owner; }

    @Override public final void accept(Object o) {
        int kind = this.kind;
        LadderPresenter owner = this.owner;
        switch (kind) {
            case 0: {
                owner.dispatchEvent(new CardsInfoEvent(new CardGroupsInfo(
                        StringUtils.map((Collection) o, new DispatchFunction(6, owner))
                ))); return;
            }
            default: owner.selectedItem = (LadderItem) o; owner.reload(); return;
        }
    }
}
