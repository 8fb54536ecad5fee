/*
 * A plain holder: both fields are set once in the constructor and never change. The sheet
 * controller is kept as Object, so whoever reads it must cast it.
 */
package app.driver.offer;

import app.trip.ActiveTripPresenter;

import sheets.SheetModel;

/**
 * The offer screen's bottom sheet: the trip it shows and the host's sheet controller it is shown
 * through.
 */
public final class SheetState implements SheetModel {
    public final ActiveTripPresenter trip;
    public final Object sheetController;

    public SheetState(ActiveTripPresenter trip, Object sheetController) {
        this.trip = trip;
        this.sheetController = sheetController;
    }
}
