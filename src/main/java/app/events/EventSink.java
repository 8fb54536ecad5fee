/*
 * Declares no members of its own; it only renames the EventReceiver type.
 */
package app.events;

import app.eventing.EventReceiver;

public interface EventSink extends EventReceiver {

}
