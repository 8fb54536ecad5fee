// Stand-in for Play services' fused location client (zzbe): the service it is bound to, the
// features that service offers, and the transports registered by listener key.
package location;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import locationapi.LocationFeatures;

public final class LocationClient {
    public final Map<Object, Object> listeners = new HashMap<>();
    private final LocationService service;
    private final List<LocationFeatures> features;

    public LocationClient(LocationService service, LocationFeatures... features) {
        this.service = service;
        this.features = Arrays.asList(features);
    }

    public Object getService() {
        return service;
    }

    public boolean hasFeature(LocationFeatures feature) {
        for (LocationFeatures offered : features) {
            if (offered.name.equals(feature.name) && offered.version >= feature.version) {
                return true;
            }
        }
        return false;
    }
}
