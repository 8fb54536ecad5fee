/*
 * Carries one vehicle info action and its optional payload as a ScreenEvent. The handler casts
 * data according to type, and data may be null.
 */
package app.input;

import app.events.ScreenEvent;

/**
 * A vehicle info screen event: its type (VehicleEventType) and the entered value, if any (the
 * text, the selected options, or the image source for OBTAIN_IMAGE).
 */
public final class VehicleEvent implements ScreenEvent {
    public final VehicleEventType type;
    public final Object data;

    public VehicleEvent(VehicleEventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
