/*
 * Builds a FallbackAddressSource from a primary source that always fails and a platform geocoder
 * prepared with one address. It then checks that the Address2 it emits carries that address's
 * street, house number, locality and longitude.
 */
package address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;

import helpers.GeocoderService;

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import messages.Address2;
import messages.PointMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import platform.AndroidGeocoder;

/** A failed lookup of the primary address source is answered by the platform geocoder. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FallbackAddressSourceTest {

    @Test
    public void failedPrimaryFallsBackToThePlatformGeocodersFirstAddress() {
        Geocoder geocoder = new Geocoder(RuntimeEnvironment.getApplication());
        Address found = new Address(Locale.US);
        found.setLatitude(32.6);
        found.setLongitude(44.02);
        found.setThoroughfare("Main St");
        found.setSubThoroughfare("12");
        found.setLocality("Karbala");
        // The shadow geocoder answers every reverse lookup with this list, whatever the
        // coordinates.
        shadowOf(geocoder).setFromLocation(Arrays.asList(found));
        // Every request to the primary source ends in the "down" exception, which is what sends
        // the lookup to the geocoder.
        AddressSource failing = point -> Maybe.k(() -> new Exception("down"));
        FallbackAddressSource source = new FallbackAddressSource(failing, new AndroidGeocoder(new GeocoderService(geocoder)));

        List<Object> results = new ArrayList<>();
        // results is read right after subscribe, so the address must be emitted during the
        // subscribe call.
        source.request(new PointMessage(32.6, 44.02)).subscribe(results::add);

        Address2 address = (Address2) results.get(0);
        assertEquals("Main St", address.street);
        assertEquals("12", address.houseNumber);
        assertEquals("Karbala", address.locality);
        // The zero tolerance requires the longitude to arrive exactly as it was set on the
        // Address.
        assertEquals(44.02, address.point.longitude, 0.0);
    }
}
