/*
 * One class serves as both the Function and the Consumer of several streams, with the kind fixed
 * at construction picking the branch. Only kind 0 is a Function, and an unknown kind throws
 * IllegalStateException in either role. Each consumer branch writes straight into the presenter's
 * fields and then refreshes its views or its ride info.
 */
package app.driver.offer;

import app.core.GeoUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import location.LocationUpdate;

import messages.Location;

/**
 * The offer screen's stream callbacks, chosen by kind: 0 makes the route from the driver to the
 * pickup (a driver-location and pickup pair, location.LocationUpdate, gives the straight route
 * between them: the app has no routing of its own) and draws the route it is given, then shows
 * the time to the pickup on it; 1 shows a change of the trip; 2 reports an error of the trip's
 * changes; 3 takes the driver's location fix (the host's refresh events), which the route starts
 * from, and shows the screen anew; 4 takes whether the passenger is a favourite.
 */
public final class OfferCallbacks implements Function, Consumer {
    public final DriverInstantOfferFragment presenter;
    public final int kind;

    public OfferCallbacks(DriverInstantOfferFragment presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                LocationUpdate update = (LocationUpdate) value;
                // The route has exactly two points: the driver's fix converted by GeoUtils, then
                // the pickup's point. It is returned as a one-item Observable.
                List route = new ArrayList();
                route.add(GeoUtils.toPoint(update.location));
                route.add(update.place.point);
                return Observable.just(route);
            default:
                throw new IllegalStateException("no function " + kind);
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                // value is the two-point list that kind 0 made in apply, hence the cast to List.
                presenter.routeController.routeOverlay.setPoints((List) value);
                presenter.updateRideInfo();
                break;
            case 1:
                presenter.refreshViews();
                break;
            case 2:
                // The error is only reported; nothing on screen changes.
                presenter.logger.report((Throwable) value);
                break;
            case 3:
                Location location = (Location) value;
                // The same fix goes into both lastLocation and driverLocation and is passed to the
                // route's tracker before the refresh, so the redraw sees it.
                presenter.lastLocation = location;
                presenter.driverLocation = location;
                presenter.routeController.locationSource.onLocation(location);
                presenter.refreshViews();
                break;
            case 4:
                // A null value stores null and hides the label, since only TRUE shows it.
                presenter.starred = (Boolean) value;
                presenter.viewModel.favoriteLabel.setVisible(Boolean.TRUE.equals(presenter.starred));
                break;
            default:
                throw new IllegalStateException("no callback " + kind);
        }
    }
}
