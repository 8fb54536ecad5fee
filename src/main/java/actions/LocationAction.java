/*
 * Runs as an Rx action that switches the location reporter on.
 */
package actions;

import io.reactivex.rxjava3.functions.Action;

import location.LocationReporter;

/**
 * A step of the location reporter, chosen by kind: 1, after an order became active, keeps the
 * reporter on.
 */
public final class LocationAction implements Action {
    public final LocationReporter reporter;
    public final int kind;

    public LocationAction(LocationReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The kind is never read: every kind sets active to true, so running the action again
        // changes nothing.
        reporter.active = true;
    }
}
