/*
 * A BiFunction that builds an event from an action type and its value; the kind chosen at
 * construction decides the event class and the action enum the type is cast to.
 */
package cardactionmappers;

import java.util.function.BiFunction;

import app.actions.CardSelectAction;
import app.actions.CardSelectEvent;
import app.actions.CardsAction;
import app.actions.CardsActionEvent;

/**
 * The app's merged lambdas making the card screens' actions of a type and its value, chosen by
 * kind: the cards screen's (13) and the card selection's (14).
 */
public final class CardActionMappers implements BiFunction {
    public final int kind;

    public CardActionMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object value) {
        switch (kind) {
            case 13:
                return new CardsActionEvent((CardsAction) type, value);
            case 14:
                return new CardSelectEvent((CardSelectAction) type, value);
            // Other kinds throw on first apply, and a type of the wrong enum fails sooner with a
            // ClassCastException.
            default:
                throw new IllegalStateException("no mapper " + kind);
        }
    }
}
