/*
 * Stages of the trip screen that TripViewModel.showStage switches between.
 */
package app.driver.events;

public enum TripStage {
    MAIN,
    ON_THE_WAY,
    PAYMENT,
    EXIT
}
