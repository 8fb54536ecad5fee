/*
 * Pairs a party's id with its reported location; both fields are fixed at construction and may be
 * null.
 */
package parties;

import messages.EntityId;
import messages.Location;

/**
 * A party of the session and the location the server reported for it.
 */
public final class PartyLocation {
    public final EntityId party;
    public final Location location;

    public PartyLocation(EntityId party, Location location) {
        this.party = party;
        this.location = location;
    }
}
