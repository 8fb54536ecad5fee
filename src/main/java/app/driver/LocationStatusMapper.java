/*
 * Turns location-provider change events into GPS or network on/off driver events. It asks the
 * query for the current provider state when each event arrives and reads nothing from the event
 * itself. Kind 0 reports GPS, and any other kind reports the network provider.
 */
package app.driver;

import io.reactivex.rxjava3.functions.Function;
import locationservices.LocationRequestContext;
import protocol.DriverEventType;
import services.AvailabilityQuery;
import services.ProviderChangeEvent;

public final class LocationStatusMapper implements Function {
    public final int kind;
    public final AvailabilityQuery query;

    public LocationStatusMapper(final AvailabilityQuery query, final int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        final AvailabilityQuery query = this.query;
        final Object o2 = o;
        switch (kind) {
            // The event is cast only to check its type. The status comes from isGpsEnabled at this
            // moment, so two quick events can both report the final state.
            case 0: {
                final ProviderChangeEvent event = (ProviderChangeEvent)o2;
                DriverEventType gpsStatus;
                // The query must be a LocationRequestContext, or this cast throws on the first
                // event.
                if (((LocationRequestContext)query).isGpsEnabled()) {
                    gpsStatus = DriverEventType.GPS_TURN_ON;
                }
                else {
                    gpsStatus = DriverEventType.GPS_TURN_OFF;
                }
                return (gpsStatus);
            }
            default: {
                final ProviderChangeEvent event = (ProviderChangeEvent)o2;
                DriverEventType networkStatus;
                if (((LocationRequestContext)query).isNetworkEnabled()) {
                    networkStatus = DriverEventType.NETWORK_TURN_ON;
                }
                else {
                    networkStatus = DriverEventType.NETWORK_TURN_OFF;
                }
                return (networkStatus);
            }
        }
    }
}
