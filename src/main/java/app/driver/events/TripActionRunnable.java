/*
 * Rx Action that runs one of two operations on a TripViewModel, picked by an integer kind set at
 * construction.
 */
package app.driver.events;

import io.reactivex.rxjava3.functions.Action;

import managers.BaseManager;

import trips.TripViewModel;

public final class TripActionRunnable implements Action {
    public final int kind;
    public final TripViewModel viewModel;

    public TripActionRunnable(TripViewModel tripViewModel, int i) {
        this.kind = i;
        this.viewModel = tripViewModel;
    }

    /**
     * Kind 0 finishes the view model. Any other value reloads paymentItems from the presenter, and
     * does nothing when no presenter is set, so the earlier items stay in place.
     */
    @Override
    public final void run() {
        int i = this.kind;
        TripViewModel tripViewModel = this.viewModel;
        switch (i) {
            case 0:
                tripViewModel.finish();
                return;
            default:
                BaseManager manager = tripViewModel.presenter;
                if (manager != null) {
                    tripViewModel.paymentItems = manager.loadPaymentItems();
                    return;
                }
                return;
        }
    }
}
