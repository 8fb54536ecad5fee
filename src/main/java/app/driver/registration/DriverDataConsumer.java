/*
 * Consumes the order channel's event streams for RegistrationFlowController, which subscribes one
 * instance per stream in onStart. Kind 0 copies the profile's latitude and longitude into the
 * location settings' coordinate holder. When the stored value changes, it restarts the address
 * resolver. Kinds 1 and 2 make the step registry look again for the step to run. The received
 * value itself is ignored in every kind.
 */
package app.driver.registration;

import common.LocationSettingsHolder;
import app.messages2.ValueHolder;
import app.geo.Coordinates;
import app.handler.OrderChannelController;
import address.AddressResolver;
import app.messages2.DriverProfile2;
import util.StringUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class DriverDataConsumer implements Consumer {

    // 0 refreshes the stored coordinates, 1 handles readiness, any other value a reconnect
    public final int kind;
    public final RegistrationFlowController controller;

    public DriverDataConsumer(RegistrationFlowController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void accept(Object value) {
        boolean changed;
        RegistrationFlowController controller = this.controller;
        switch (this.kind) {
            case 0:
                DriverProfile2 profile = (DriverProfile2) ((OrderChannelController) controller.getOrderChannel()).profile;
                if (profile != null) {
                    LocationSettingsHolder settings = controller.locationSettings;
                    String latitude = profile.latitude;
                    String longitude = profile.longitude;
                    Coordinates coordinates;
                    // There are three outcomes. A latitude that fails isPresent gives null. A
                    // present one that trimToNull turns into null gives Coordinates.EMPTY.
                    // Otherwise both trimmed strings build new coordinates, and the longitude may
                    // be null there.
                    if (StringUtils.isPresent(latitude)) {
                        String trimmedLatitude = StringUtils.trimToNull(latitude);
                        if (trimmedLatitude == null) {
                            coordinates = Coordinates.EMPTY;
                        } else {
                            String trimmedLongitude = StringUtils.trimToNull(longitude);
                            coordinates = new Coordinates(trimmedLatitude, trimmedLongitude);
                        }
                    } else {
                        coordinates = null;
                    }

                    ValueHolder holder = settings.coordinateHolder;
                    // The holder is written, and the resolver restarted, only when the new
                    // coordinates differ from the stored ones, so repeated events carrying the
                    // same position change nothing.
                    if (!StringUtils.areEqual((Coordinates) holder.value, coordinates)) {
                        holder.value = coordinates;
                        changed = true;
                    } else {
                        changed = false;
                    }

                    if (changed) {
                        AddressResolver captor = settings.addressResolver;
                        captor.currentLocation = null;
                        captor.cancel();
                        captor.onLocationChanged(captor.pendingLocation);
                    }
                }
                break;
            case 1:
                // The session's data is there: the flow looks again for the step to run.
                controller.stepRegistry.update();
                break;
            default:
                // Every reconnect event makes the flow look again for the step to run.
                controller.stepRegistry.update();
        }

    }
}
