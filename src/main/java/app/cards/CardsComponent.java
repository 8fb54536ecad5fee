/*
 * Holds three session-provided references in public fields set from outside; cardsModel() returns
 * the field as it stands, which is null until it is assigned.
 */
package app.cards;

import com.google.android.gms.internal.measurement.l3;

/**
 * What the card list reads from the session: the cards model (its repository in y, its logger in
 * x), the core component and the navigation holder.
 */
public final class CardsComponent {
    public l3 cardsModel;
    public Object coreComponent;
    public Object navigationHolder;

    public final l3 cardsModel() {
        return cardsModel;
    }
}
