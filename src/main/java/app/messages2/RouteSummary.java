/*
 * Holds an id, a label and three entity ids as nullable public fields with no behaviour.
 */
package app.messages2;

import messages.EntityId;

/**
 * A chat message as the server lists it: its id, text, the two parties and the one who wrote it.
 */
public final class RouteSummary {
    public Long id;
    public String label;
    public EntityId start;
    public EntityId end;
    public EntityId owner;
}
