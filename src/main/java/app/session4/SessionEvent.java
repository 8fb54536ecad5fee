/*
 * Marker interface with no members, used by SessionListener.onEvent as its event type.
 */
package app.session4;

public interface SessionEvent {
}
