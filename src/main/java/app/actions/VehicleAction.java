/*
 * Screen commands of the vehicle info presenter. Each one is paired with its own value when it
 * becomes an action, and the declared order fixes the ordinals.
 */
package app.actions;

/**
 * What the vehicle info presenter (app.dispatch.VehicleEditor) shows on its screen; the factory
 * (query.SwitchBiFunction(25)) makes each with its value into the screen's action.
 */
public enum VehicleAction {
    SET_EDIT_MODE,
    SHOW_VEHICLE_INFO,
    SHOW_VEHICLE_IMAGE,
    SHOW_EDIT_IMAGE_OPTIONS,
    OBTAIN_IMAGE,
    SHOW_PERMISSION_DECLINED,
    NOTIFY_IMAGE_REQUIRED,
    SHOW_INPUT_ERROR,
    SHOW_PASSENGER_NUMBER_ERROR,
    SHOW_LOAD_IMAGE_ERROR,
    SHOW_UPDATE_PROFILE_ERROR,
    SHOW_PROGRESS
}
