/*
 * A view event that always has the SHOW_CARDS type and a CardGroupsInfo value.
 */
package app.cards2;

import app.events.ViewEvent;

public final class CardsInfoEvent extends ViewEvent {

    public CardsInfoEvent(CardGroupsInfo value) {
        super(CardsViewAction.SHOW_CARDS, value);
    }

}
