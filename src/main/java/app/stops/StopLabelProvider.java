/*
 * Three label getters for a trip's places, one for each kind of place.
 */
package app.stops;

/**
 * The labels of a trip's places: its pick-up, its stops between and its drop-off (string resources
 * named as the methods).
 */
public interface StopLabelProvider {
    String pickUpLabel();

    String dropOffLabel();

    String stopLabel();
}
