package posting;

import app.log.BaseLogger;
import app.session4.AbstractSessionController;

import messages.Location;

/**
 * Posts the driver's locations to the server for the session controller; it keeps the last one.
 */
public class LocationPoster {
    public final AbstractSessionController owner;
    public final BaseLogger log = BaseLogger.forClass(LocationPoster.class);
    public Location lastLocation;
    public long lastPostedTime;

    public LocationPoster(AbstractSessionController owner) {
        this.owner = owner;
    }
}
