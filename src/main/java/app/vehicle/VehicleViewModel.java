package app.vehicle;

import app.screen.ViewModel;
import app.screen.ViewState;

/**
 * The view model of the vehicle info screen (app.dispatch.VehicleEditor).
 */
public final class VehicleViewModel extends ViewModel {
    public VehicleViewModel(ViewState state) {
        super(state);
    }
}
