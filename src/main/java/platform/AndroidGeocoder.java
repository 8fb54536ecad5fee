/*
 * request builds a chain of three steps. A deferred task asks the geocoder service about the
 * point's coordinates, then a MultiActionHandler of kind 20 bound to this object takes its result.
 * toAddress then turns what remains into an Address2. toAddress rebuilds the point from the postal
 * result's own coordinates. So the returned address sits where the platform placed it, which need
 * not be the exact point asked about.
 */
package platform;

import address.AddressSource;

import api.Coordinates;
import api.PostalAddress;

import app.data.tasks.DeferredTask;
import app.handler.MultiActionHandler;
import app.log.BaseLogger;

import helpers.GeocoderService;

import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.internal.operators.maybe.f_2;
import io.reactivex.rxjava3.internal.operators.maybe.o;

import messages.Address2;
import messages.PointMessage;

/**
 * Finds addresses with Android's geocoder; its errors are logged. As the local address source it
 * gives the first address the platform finds at a point (DeferredTask kind 6 asks the geocoder,
 * MultiActionHandler kind 20 reads its first result), as the app's address message.
 */
public class AndroidGeocoder implements AddressSource {
    public final BaseLogger logger = BaseLogger.forClass(AndroidGeocoder.class);
    public final GeocoderService geocoder;

    public AndroidGeocoder(GeocoderService geocoder) {
        this.geocoder = geocoder;
    }

    @Override
    public i_2 request(PointMessage point) {
        i_2 found = new f_2(new DeferredTask(geocoder, 6, new Coordinates(point.latitude, point.longitude)), 0);
        return new o(new o(found, new MultiActionHandler(20, this), 1), AndroidGeocoder::toAddress, 1);
    }

    /** The platform's address parts under the names of the app's address message. */
    public static Address2 toAddress(Object value) {
        // The value must be a PostalAddress, or the cast fails.
        PostalAddress postal = (PostalAddress) value;
        Address2 address = new Address2(new PointMessage(postal.coordinates.latitude, postal.coordinates.longitude));
        address.houseNumber = postal.subThoroughfare;
        address.street = postal.thoroughfare;
        address.subLocality = postal.subLocality;
        address.locality = postal.locality;
        // Android's names differ from the app's: subAdminArea becomes district and adminArea
        // province. thoroughfare is the street and subThoroughfare the house number.
        address.district = postal.subAdminArea;
        address.province = postal.adminArea;
        address.country = postal.countryName;
        address.postCode = postal.postalCode;
        address.countryCode = postal.countryCode;
        address.poiName = postal.featureName;
        address.premise = postal.premises;
        address.formattedAddress = postal.addressLine;
        return address;
    }
}
