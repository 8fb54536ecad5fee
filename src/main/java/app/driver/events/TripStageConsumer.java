/*
 * Rx Consumer that feeds one kind of upstream value into a TripViewModel, with the kind chosen at
 * construction. The value is an optional scheduled trip presenter, a boolean flag, an event, or a
 * screen whose mode maps to a trip stage. Stored values are followed by update(false), while
 * events and screen modes change the visible stage or refresh the model.
 */
package app.driver.events;

import app.dispatch.BaseScreen;

import app.trip.ScheduledTripPresenter;

import enums.EnumOrdinals;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import app.event.Event;

import trips.TripViewModel;

public final class TripStageConsumer implements Consumer {
    public final int kind;
    public final TripViewModel viewModel;

    public TripStageConsumer(TripViewModel tripViewModel, int i) {
        this.kind = i;
        this.viewModel = tripViewModel;
    }

    /**
     * Any kind other than 0, 1 or 2 falls to the screen branch, so the value type must match the
     * kind or the cast fails.
     */
    @Override
    public final void accept(Object obj) {
        TripStage tripStage = TripStage.MAIN;
        int i = this.kind;
        TripViewModel tripViewModel = this.viewModel;
        switch (i) {
            case 0:
                Optional optional = (Optional) obj;
                tripViewModel.getClass();
                // An empty Optional sets the presenter to null rather than keeping the previous
                // one.
                tripViewModel.scheduledTripPresenter = (ScheduledTripPresenter) optional.orElse(null);
                tripViewModel.update(false);
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                tripViewModel.getClass();
                tripViewModel.flag = bool;
                tripViewModel.update(false);
                return;
            case 2:
                Event event = (Event) obj;
                // Any event, whatever it holds, shows the MAIN stage.
                tripViewModel.showStage(tripStage);
                return;
            default:
                BaseScreen baseScreen = (BaseScreen) obj;
                tripViewModel.getClass();
                int mode = baseScreen.mode;
                // Mode 0 is ignored. Otherwise the mode's ordinal decides: 0 refreshes with
                // update(true), 1 shows EXIT, 2 MAIN, 3 PAYMENT and 4 ON_THE_WAY, and higher
                // ordinals do nothing.
                if (mode != 0) {
                    int ordinal = EnumOrdinals.ordinalOf(mode);
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            tripViewModel.showStage(TripStage.EXIT);
                            return;
                        } else if (ordinal == 2) {
                            tripViewModel.showStage(tripStage);
                            return;
                        } else if (ordinal == 3) {
                            tripViewModel.showStage(TripStage.PAYMENT);
                            return;
                        } else if (ordinal != 4) {
                            return;
                        }
                        tripViewModel.showStage(TripStage.ON_THE_WAY);
                        return;
                    }
                    tripViewModel.update(true);
                    return;
                }
                return;
        }
    }
}
