/*
 * Holds one map from gateway id to info; the constructor keeps the caller's map itself, so later
 * changes to that map show through infoById.
 */
package app.order;

import java.util.Map;

import messages.EntityId;

/**
 * The add-card info the server sent for each payment gateway, by the gateway's id.
 */
public final class AccountInfoState {
    public final Map<EntityId, Object> infoById;

    public AccountInfoState(Map<EntityId, Object> infoById) {
        this.infoById = infoById;
    }
}
