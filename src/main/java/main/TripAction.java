package main;

/**
 * The kinds of trip screen action. The code names none of them.
 */
public enum TripAction {
}
