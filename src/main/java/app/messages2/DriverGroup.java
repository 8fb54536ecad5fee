/*
 * Mutable holder for a group id and its session list. Both fields start null, and subclasses
 * inherit them.
 */
package app.messages2;

import java.util.List;

import messages.EntityId;

/**
 * A group of driver sessions known by its id, as the server sends it; the message that carries
 * it extends this class.
 */
public class DriverGroup {
    public EntityId id;
    public List<DriverSession> sessions;
}
