/*
 * Carries one profile editor action and its optional payload as a ScreenEvent. data is untyped and
 * may be null, so the handler must cast it according to type.
 */
package app.input;

import app.events.ScreenEvent;

/**
 * A profile editor screen event: its type (ProfileEventType) and the entered value, if any (the
 * text, or the image source for OBTAIN_IMAGE).
 */
public final class ProfileEvent implements ScreenEvent {
    public final ProfileEventType type;
    public final Object data;

    public ProfileEvent(ProfileEventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
