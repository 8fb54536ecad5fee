/*
 * Immutable action that carries only its type, with no payload.
 */
package bc;

/**
 * An action without a payload.
 */
public final class ActionEvent {
    public final ActionType type;

    public ActionEvent(ActionType type) {
        this.type = type;
    }
}
