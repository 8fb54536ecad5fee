/*
 * A kind on its own leaves the payload null.
 */
package actions;

/**
 * One trip action: its kind, or the passenger's rating (a number of stars).
 */
public final class TripAction extends action.BaseAction {

    public TripAction(TripActionType type) { super(type, null); }

    /**
     * A rating always gets RATE_PASSENGER as its type; for example, 4 stars gives the type
     * RATE_PASSENGER with the payload 4.
     */
    public TripAction(Integer rating) { super(TripActionType.RATE_PASSENGER, rating); }
}
