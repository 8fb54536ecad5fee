/*
 * Both flags start false and can be changed in place by any holder of the object.
 */
package geo;

/**
 * What the app needs of the location now: whether any part of it needs the location, and whether
 * one needs it in the background too.
 */
public final class LocationSettings {
    public boolean active;
    public boolean background;
}
