/*
 * Pairs a TripState with the DialogAction its dialog runs; both are fixed at construction.
 */
package app.dialog;

import actions.DialogAction;

import app.trip.TripState;

/**
 * A trip state's dialog: the state it is about and what its confirmation does.
 */
public final class TripDialogItem {
    public final TripState state;
    public final DialogAction action;

    public TripDialogItem(TripState state, DialogAction action) {
        this.state = state;
        this.action = action;
    }
}
