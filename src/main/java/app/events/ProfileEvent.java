/*
 * Pairs one profile action with an optional payload, held in public final fields that readers
 * check by action before casting.
 */
package app.events;

/**
 * A profile screen action with its payload (the image source for OBTAIN_IMAGE), if any.
 */
public final class ProfileEvent {
    public final ProfileAction action;
    public final Object payload;

    public ProfileEvent(ProfileAction action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    /**
     * Used for actions without data; the payload is then null.
     */
    public ProfileEvent(ProfileAction action) {
        this(action, null);
    }
}
