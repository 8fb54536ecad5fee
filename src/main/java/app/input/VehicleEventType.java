/*
 * Enumerates the vehicle info actions a VehicleEvent names: one INSERT_ value per text field, plus
 * the option, image, save and retry actions.
 */
package app.input;

/**
 * What the driver does on the vehicle info screen (app.dispatch.VehicleEditor.handleEvent).
 */
public enum VehicleEventType {
    INSERT_MODEL,
    INSERT_COLOR,
    INSERT_YEAR,
    INSERT_PLATE_NO,
    INSERT_VIN,
    INSERT_PASSENGER_NUMBER,
    SET_SELECTED_OPTIONS,
    SAVE,
    SWITCH_TO_DRIVER_MODE,
    TRY_AGAIN,
    SHOW_EDIT_IMAGE_OPTIONS,
    OBTAIN_IMAGE,
    CLEAR_IMAGE
}
