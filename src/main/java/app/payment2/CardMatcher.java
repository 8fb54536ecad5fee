/*
 * Serves as both a Function and a Predicate keyed on one EntityId, with mode choosing what is
 * done. As a function it looks the key up in account info, or filters a card list. As a predicate
 * it compares the key with an entry key or a scheduled trip id.
 */
package app.payment2;

import app.data.Entry;

import app.order.AccountInfoState;

import app.trip.ScheduledTrip;

import cardcache.CardPredicate;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;
import java.util.stream.Collectors;

import java.util.List;

import messages.EntityId;

/**
 * A matcher used to filter our cards based on entityIds.
 */
public final class CardMatcher implements Function, Predicate {

    public final int mode;

    public final EntityId key;

    /**
     * Constructor.
     *
     * @param key   entityId to use when filtering.
     */
    public CardMatcher(EntityId key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public Object apply(Object data) {
        switch (mode) {
            case 0:
                // Any mode other than 0 filters the list through CardPredicate and returns a new
                // list.
                return ((AccountInfoState) data).infoById.get(key);
            default:
                return ((List) data).stream().filter(new CardPredicate(key, 4))
                        .collect(Collectors.toList());
        }
    }

    @Override
    public boolean test(Object data) {
        // Modes 0 and 1 both compare Entry keys. Mode 2 uses Objects.equals, which accepts a null
        // trip id. Any other mode calls equals on the trip id, which throws if the id is null.
        switch (mode) {
            case 0:
                return ((Entry) data).key.equals(key);
            case 1:
                return ((Entry) data).key.equals(key);
            case 2:
                return Objects.equals(((ScheduledTrip) data).getScheduledTripId(), key);
            default:
                return ((ScheduledTrip) data).getScheduledTripId().equals(key);
        }
    }
}
