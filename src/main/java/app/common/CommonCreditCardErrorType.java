/*
 * Holds state for two unrelated uses, picked by kind: either one cached key and value for an
 * owner, or the labels, marker resolver and text formatter used to render a trip's stop addresses.
 * stopAddress reads the stop count and a stop from the trip, turns that stop into a marker string
 * through the resolver, and then formats it.
 */
package app.common;

import app.core.Resolver;
import app.format.MarkerFormatter;
import app.format.TextFormatter;
import app.trip.ScheduledTripPresenter;

/**
 * A cache of one value under one key, kept for its owner (DistanceFormatProvider's formats, kind
 * 0); and, kind 25, the builder of a trip's stops on a recent job's detail page
 * (app.route.detail.RideDetailPresenter): the stops' labels, the resolver of their markers and the
 * formatter of their addresses.
 */
public final class CommonCreditCardErrorType {
    public final Object owner;
    public final int kind;
    /**
     * key and value start null, and nothing in this class sets them.
     */
    public Object key;
    public Object value;
    public Object labels;
    public Object resolver;
    public TextFormatter formatter;

    public CommonCreditCardErrorType(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public CommonCreditCardErrorType(Object labels, Resolver resolver, TextFormatter formatter, int kind) {
        this(labels, kind);
        this.labels = labels;
        this.resolver = resolver;
        this.formatter = formatter;
    }

    /**
     * The address of the trip's stop at a position as the page shows it; past the last stop, the
     * trip's final drop-off.
     */
    public final String stopAddress(ScheduledTripPresenter trip, int position) {
        int count = trip.getStopCount();
        // An empty trip has no stop to clamp to, so this return keeps getStop from being called
        // with -1.
        if (count == 0) {
            return "";
        }
        // The clamp maps any position past the end to the last stop: with 3 stops, position 5
        // reads stop 2.
        return formatter.format(MarkerFormatter.format((Resolver) resolver, trip.getStop(Math.min(position, count - 1))));
    }
}
