/*
 * Maps an EntityId to its PartyWrapper. find returns null for an unknown id, and lookups depend on
 * EntityId's equals and hashCode.
 */
package wrappers;

import java.util.HashMap;

import messages.EntityId;

/**
 * The session's parties by their ids, each with the wrapper of its data.
 */
public class PartyRegistry {
    public final HashMap<EntityId, PartyWrapper> byId = new HashMap<>();

    public PartyWrapper find(EntityId party) {
        return byId.get(party);
    }
}
