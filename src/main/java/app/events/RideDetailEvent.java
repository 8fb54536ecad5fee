/*
 * Carries one detail-page update to its presenter; the payload's runtime type depends on the kind,
 * so readers must cast it to match the kind.
 */
package app.events;

import app.presenter.PresenterEvent;

/**
 * An update of a recent job's detail page (app.route.detail.RideDetailPresenter): its kind
 * (EventKind) and the value the kind takes (the trip, a payment's amount, the map's items).
 */
public final class RideDetailEvent implements PresenterEvent {
    public final EventKind kind;
    public final Object payload;

    public RideDetailEvent(EventKind kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
