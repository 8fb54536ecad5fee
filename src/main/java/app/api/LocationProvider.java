/*
 * Location sources with the integer codes GeoLocation writes; code 2 is unassigned.
 */
package app.api;

public enum LocationProvider {
    GPS(0),
    NETWORK(1),
    UNDEFINED(3),
    ADDRESS(4),
    FUSED(5);
    
    public final int code;

    LocationProvider(int code) {
        this.code = code;
    }
}
