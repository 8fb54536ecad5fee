/*
 * Immutable pair of a party's id and its new location, both set once in the constructor without a
 * null check.
 */
package geo;

import messages.EntityId;
import messages.Location;

/**
 * A known party's stored location was updated to this one.
 */
public final class PartyLocationUpdate {
    public final EntityId party;
    public final Location location;

    public PartyLocationUpdate(EntityId party, Location location) {
        this.party = party;
        this.location = location;
    }
}
