/*
 * Gives one listener a single subject to receive on, created together with the stream.
 */
package events;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * The messages that arrive for one listener, as they come.
 */
public final class MessageStream {
    public final h_2 incoming = new h_2();
}
