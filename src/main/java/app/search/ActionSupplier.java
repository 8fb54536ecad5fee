/*
 * Produces one value per kind chosen at construction. The values are SearchActions that set the
 * search type to vehicle or phone number, a bare SearchAction, a SendMessageAction, ActionEvents
 * that show app settings or accept a pending card, or a new LinkedList. Each call builds a fresh
 * object for those kinds.
 */
package app.search;

import io.reactivex.rxjava3.internal.operators.observable.x_2;

import java.util.LinkedList;
import java.util.function.Supplier;

import app.trip.SearchType;

import bc.ActionEvent;
import bc.ActionType;

import mj.SearchAction;
import mj.SearchActionType;
import mj.SendMessageAction;

public final class ActionSupplier implements Supplier {
    public final int kind;

    public ActionSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SearchAction(SearchActionType.SET_SEARCH_TYPE, SearchType.BY_VEHICLE_NUMBER);
            case 1:
                return new SearchAction(SearchActionType.SET_SEARCH_TYPE, SearchType.BY_PHONE_NUMBER);
            case 2:
                return new SearchAction();
            case 3:
                return new SendMessageAction();
            case 4:
                // Kinds 4, 6 and 8 supply null. Any kind outside 0 to 10 supplies x_2.t itself
                // rather than a new object.
                return null;
            case 5:
                return new ActionEvent(ActionType.SHOW_APP_SETTINGS);
            case 6:
                return null;
            case 7:
                return new ActionEvent(ActionType.PENDING_CARD_AGREED);
            case 8:
                return null;
            case 9:
                return new LinkedList();
            case 10:
                return new LinkedList();
            default:
                return x_2.t;
        }
    }
}
