// Stand-in for Play services' location Features: a feature of the location service by name and
// version; UPDATES is updates with a callback.
package locationapi;

public final class LocationFeatures {
    public static final LocationFeatures UPDATES = new LocationFeatures("location_updates_with_callback", 1);

    public final String name;
    public final long version;

    public LocationFeatures(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
