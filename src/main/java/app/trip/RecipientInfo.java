/*
 * An immutable recipient: entityId is what credit or a message is addressed to, while displayName
 * and phoneNumber are only shown.
 */
package app.trip;

import messages.EntityId;

/**
 * A driver that credit or a message can be sent to: the id it is sent to, and the name and phone
 * shown for it.
 */
public final class RecipientInfo {
    public final EntityId entityId;
    public final String displayName;
    public final String phoneNumber;

    public RecipientInfo(EntityId entityId, String displayName, String phoneNumber) {
        this.entityId = entityId;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }
}
