/*
 * Asynchronous point lookup returning an RxJava Maybe: one result, empty when nothing matches, or
 * an error.
 */
package app.location2;

import io.reactivex.rxjava3.core.Maybe;

import messages.PointMessage;

/**
 * Looks up what lies at a point (the address of the zone it is in); empty when nothing is found.
 */
public interface RequestProcessor {
    Maybe request(PointMessage point);
}
