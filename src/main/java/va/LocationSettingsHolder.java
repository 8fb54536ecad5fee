package va;

import app.session4.AbstractSessionController;

/**
 * What a screen's plugins are attached with: the screen's components and the session it runs in.
 */
public final class LocationSettingsHolder {
    public final ScreenComponents components;
    public final AbstractSessionController sessionHandler;

    public LocationSettingsHolder(ScreenComponents components, AbstractSessionController sessionHandler) {
        this.components = components;
        this.sessionHandler = sessionHandler;
    }
}
