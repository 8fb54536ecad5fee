/*
 * Tags a send-credit screen update with its SendViewEvent kind through BaseAction, adding nothing
 * else.
 */
package events;

import vi.SendViewEvent;

/**
 * One update of the send-credit screen: its kind and a payload whose type depends on the kind.
 */
public final class LocationEvent extends action.BaseAction {

    public LocationEvent(SendViewEvent type, Object payload) { super(type, payload); }
}
