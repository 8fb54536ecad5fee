/*
 * Owns one events instance, created with the hub and never replaced.
 */
package hub;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * The hub's messages, as they are pushed.
 */
public final class EventHub {
    public final h_2 events = new h_2();
}
