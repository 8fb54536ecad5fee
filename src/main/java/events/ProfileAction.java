/*
 * Pairs a ProfileActionType with its payload by passing both to mvi.Action.
 */
package events;

/**
 * An action of the user page for its presenter: its type (ProfileActionType) and payload.
 */
public final class ProfileAction extends mvi.Action {
    public ProfileAction(ProfileActionType type, Object payload) {
        super(type, payload);
    }
}
