package capture;

import address.AddressResolver;

import app.cardlist.BaseCardsPresenter;
import app.log.BaseLogger;

/**
 * A presenter's address capture: resumed (counted in resumeCount) while the presenter waits for
 * the address of the device's location, which the address resolver gives it; it is suspended once
 * an address is known. When the last resume is matched it is released: it no longer needs the
 * device's location.
 */
public final class LocationSettingsHolder {
    public final BaseLogger log = BaseLogger.forClass(LocationSettingsHolder.class);
    public final common.LocationSettingsHolder locations;
    public final AddressResolver addressResolver;
    public final BaseCardsPresenter presenter;
    public boolean suspended;
    public int resumeCount;

    public LocationSettingsHolder(common.LocationSettingsHolder locations, AddressResolver addressResolver, BaseCardsPresenter presenter) {
        this.locations = locations;
        this.addressResolver = addressResolver;
        this.presenter = presenter;
    }

    /** The client no longer needs the device's location. */
    public final void release(Object client) {
        locations.unregister(client);
    }
}
