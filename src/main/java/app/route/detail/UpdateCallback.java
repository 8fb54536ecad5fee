/*
 * A Consumer that redraws a detail page's map from its presenter's current state, in the case
 * fixed at construction by kind. accept casts the view to the recent-order activity and takes its
 * map wrapper from mapView. It reads routePoints and items from the presenter at call time, so the
 * map always draws the latest values rather than those present when the callback was made.
 */
package app.route.detail;

import java.util.function.Consumer;

import app.widget.MapViewWrapper;

import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;

/**
 * What a recent job's detail presenter (RideDetailPresenter) shows on its page's map, by case:
 * 0 the trip's route once its stops are set, 3 the map's items once they are set, 1 both (the
 * presenter's update of a page), 2 that update when a page is attached.
 */
public final class UpdateCallback implements Consumer {
    public final RideDetailPresenter presenter;
    public final int kind;

    public UpdateCallback(RideDetailPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        MapViewWrapper map = (MapViewWrapper) ((DriverRecentOrderActivity) view).mapView.getValue();
        switch (kind) {
            case 0:
                map.showRoute(presenter.routePoints);
                return;
            case 1:
                map.showRoute(presenter.routePoints);
                map.showItems(presenter.items);
                return;
            // Case 2 passes the view to the presenter's own updateAction instead of drawing here.
            case 2:
                presenter.updateAction.accept(view);
                return;
            case 3:
                map.showItems(presenter.items);
                return;
            // Any other kind throws, so a new case must be added to this switch before it is used.
            default:
                throw new IllegalStateException("no update " + kind);
        }
    }
}
