/*
 * Each constant names one field and why it failed: empty or invalid.
 */
package app.actions;

/**
 * The field a vehicle info save stopped at (VehicleAction.SHOW_INPUT_ERROR).
 */
public enum VehicleError {
    MODEL_INVALID,
    YEAR_EMPTY,
    YEAR_INVALID,
    PASSENGER_NUMBER_EMPTY,
    COLOR_INVALID,
    PLATE_NUMBER_INVALID
}
