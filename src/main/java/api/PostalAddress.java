/*
 * The coordinates are fixed at construction. Every address part is a mutable string that starts
 * null and is set afterwards by whatever fills it in.
 */
package api;

/**
 * The postal address of a point, as the platform's geocoder gives its parts.
 */
public final class PostalAddress {
    public final Coordinates coordinates;
    public String subThoroughfare;
    public String thoroughfare;
    public String subLocality;
    public String locality;
    public String subAdminArea;
    public String adminArea;
    public String countryName;
    public String postalCode;
    public String countryCode;
    public String featureName;
    public String premises;
    public String addressLine;

    public PostalAddress(Coordinates coordinates) {
        this.coordinates = coordinates;
    }
}
