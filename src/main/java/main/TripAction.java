package main;

/**
 * The kinds of trip screen action.
 */
public enum TripAction {
    
}
