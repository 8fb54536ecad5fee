/*
 * Abstract base that wires up a trip screen. The constructor copies services from
 * PresenterResources, builds the route controller and the address adapter from the trip, and then
 * calls injectDependencies with the component. Subclasses supply everything else through the
 * abstract methods. Session-ready and trip-change events both lead to refreshViews, but only while
 * the presenter is started. updateStatus and refreshRoute act only on routeController.
 */
package app.driver.offer;

import android.os.Handler;
import android.os.Looper;

import app.adapters.ListAdapter;
import app.core.Clock;
import app.dropoff.DropoffLocationAdapter;
import app.format.DefaultResolver;
import app.dispatch.Dispatcher;
import app.handlers.BasePresenter;
import app.messages2.DriverProfile2;
import app.rx.AppComponent;
import app.trip.ActiveTripPresenter;

import appcore.PresenterResources;

import components.TripController;

import format.MoneyFormatter;

import formatting.FormatProvider;

import localization.DriverStrings;

import messages.Location;

import session.AuthState;
import session.Session;

import sheets.SheetModel;

import ui.ScreenContext;

import uicore.BookingType;

/**
 * Base of a trip's screen presenter: it shows one trip (trip) on its screen (the view attached)
 * and its map (routeController), made with its PresenterResources, from whose component it takes
 * its dependencies at construction. Each change of the trip goes to onTripChanged, which shows the
 * screen anew while it is started.
 */
public abstract class BaseTripPresenter extends BasePresenter implements ScreenContext {
    /**
     * Declared as Object, although the constructor only ever receives an ActiveTripPresenter;
     * callers cast it back.
     */
    public final Object trip;
    public final PresenterResources services;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whatever
     * thread posts it.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Made per presenter from the same trip and the resources' location tracker.
     */
    public final OfferRouteController routeController;
    /** The driver's profile: its unit system formats the route's time. */
    public final DriverProfile2 preferences;
    public final FormatProvider formatProvider;
    /** The driver's last location fix; null while none came. */
    public Location lastLocation;
    /**
     * These four are not set here; they stay null unless injectDependencies or a subclass assigns
     * them.
     */
    public Dispatcher dispatcher;
    public Dispatcher backgroundDispatcher;
    public TripController tripController;
    public Clock timeSource;
    /** The screen attached (the activity); null while none is. */
    public Object view;
    /** How the trip is booked while its countdown runs; null otherwise. */
    public BookingType bookingType;
    /**
     * Set only through setSuppressed; while it is true, bookingType is kept null.
     */
    public boolean suppressed;
    /** The trip's addresses, as the screen's address list shows them. */
    public final DropoffLocationAdapter addresses;

    public BaseTripPresenter(PresenterResources resources, ActiveTripPresenter trip) {
        super(resources.context);
        this.trip = trip;
        this.services = resources;
        this.preferences = resources.preferences;
        this.formatProvider = resources.formatProvider;
        this.routeController = new OfferRouteController(trip, resources.locationTracker);
        this.addresses = new DropoffLocationAdapter(trip, new DefaultResolver());
        // Runs last, after every final field here is set, so injectDependencies can already use
        // services, routeController and addresses. The subclass's own field initialisers have not
        // yet run at this point.
        injectDependencies(resources.component);
    }

    public abstract void injectDependencies(AppComponent provider);

    public abstract boolean isOrderCancellable();

    public abstract boolean shouldShowToolbar();

    public abstract void refreshViews();

    public abstract void refreshScheduledState();

    public abstract void setBusy(boolean busy);

    /** What the screen's bottom sheet shows. */
    public abstract SheetModel getPresenter();

    /** The trip's addresses (app.dropoff.LocationAdapterProvider, for the screen's list). */
    public ListAdapter getAdapter() {
        return addresses;
    }

    /**
     * Host, strings and formatter come straight from the shared resources, so all presenters made
     * from the same resources share them.
     */
    public final Object getHost() {
        return services.host;
    }

    public final Object getView() {
        return view;
    }

    /** Whether a screen is attached (the view, not a BaseViewModel, for a trip's screen). */
    @Override
    public final boolean isAttached() {
        return view != null;
    }

    /** The screen attaches; the trip is shown in it. */
    public void attachView(Object view) {
        // Only stores the view; no refresh runs here.
        this.view = view;
    }

    public final DriverStrings getStrings() {
        return services.strings;
    }

    /** The words of the screen's boost row and buttons. */
    public final DriverStrings getBoostSource() {
        return services.strings;
    }

    public final MoneyFormatter getFormatter() {
        return services.formatter;
    }

    public final void setBookingType(BookingType bookingType) {
        this.bookingType = bookingType;
    }

    /** Whether the trip's booking is held back (no countdown runs). */
    public final void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
        // Suppressing drops any booking type set earlier. Lifting suppression does not restore it,
        // so setBookingType must be called again.
        if (suppressed) {
            this.bookingType = null;
        }
    }

    /** The session is ready: the trip is shown for it anew. */
    public void onSessionReady(String sessionId, Session session, AuthState authState) {
        // While the presenter is stopped the event is dropped, not queued.
        if (started) {
            refreshViews();
        }
    }

    /** The trip changed: it is shown anew while the screen is started. */
    public void onTripChanged(ActiveTripPresenter tripState) {
        if (started) {
            refreshViews();
        }
    }

    /** Shows the map's state: the stops' markers, as showRoute says. */
    public void updateStatus() {
        // Markers built by rebuildMarkers already take showRoute when they are made, so this loop
        // matters only after showRoute changes.
        for (Object stop : routeController.markers) {
            ((app.animation.MarkerOverlay) stop).setVisible(routeController.showRoute);
        }
    }

    /** The route moved: the drawn route is dropped and the stops are marked anew. */
    public void refreshRoute() {
        // Clearing the points first leaves no stale route drawn while the markers are rebuilt; the
        // route reappears only when new points are set.
        routeController.routeOverlay.points.clear();
        routeController.rebuildMarkers();
    }
}
