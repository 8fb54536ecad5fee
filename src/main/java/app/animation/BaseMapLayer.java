/*
 * Base for a map layer: it wires a MapController's button, map-click and camera streams to
 * DispatchingConsumers, owns the my-location overlay, and fits the camera around the layer's
 * items. Subclasses supply the primary points and optional circles. fitToContent measures a
 * bounding box from them, and setBounds moves the camera to it. setMode puts DISABLED into effect
 * at once, but a non-disabled mode needs a granted location client, or else a subscription to that
 * client's grants stream. It keeps the button state and the single-item flag in step. The tracking
 * flag lives in a FieldPrinter, is mirrored into the controller and is persisted as a string.
 */
package app.animation;

import app.common.ActionFactory;
import app.controls.LocationTask;
import app.controls.MapController;
import app.core.GeoUtils;
import app.dialog2.SwitchConsumer;
import app.handlers.CallbackDispatcher;
import app.helpers.StringHelper;
import app.log.BaseLogger;
import app.mapview.ButtonState;
import app.overlays.OverlayHost;
import app.permissions.PermissionHelper;
import app.permissions.PermissionType;
import app.route.MarkerTypeAssigner;
import app.settings.FieldPrinter;
import app.storage.KeyValueStore;
import app.tasks.DeferredAction;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.y_2;
import io.reactivex.rxjava3.internal.operators.observable.z1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import messages.Circle;
import messages.EntityId;
import messages.PointMessage;
import messages.Span;
import messages.SquareMessage;

public abstract class BaseMapLayer {

    /**
     * Holds the five controller stream subscriptions made in the constructor.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final OverlayHost overlayHost;
    public final MapController controller;
    public final AnimatedOverlay myLocationOverlay;
    public final Consumer onOverlayAdded;
    public PermissionHelper locationClient;
    public LocationCallback scheduler;
    public Runnable callback;
    public EventConsumer locationCallback;
    public OverlayCallback locationProvider;
    public final FieldPrinter prefs;
    /**
     * True only while the mode is not DISABLED and exactly one item exists; see updateState.
     */
    public boolean hasVisibleItems;
    public boolean locationAvailable;
    /**
     * Cleared when a non-disabled mode is applied; while false, fitToContent asks setBounds for a
     * forced camera move.
     */
    public boolean needsRefresh;
    public boolean suppressed;
    public boolean stateConfirmed;
    public boolean lastVisible;
    public GestureMode mode = GestureMode.DISABLED;
    /**
     * Pending subscription made by setMode while the permission is not granted; it is disposed on
     * every later mode change.
     */
    public Disposable subscription;
    public final boolean showIcon = true;

    public BaseMapLayer(KeyValueStore context, EntityId id) {
        BaseLogger.forClass(getClass());
        this.myLocationOverlay = new AnimatedOverlay("MY_LOCATION");
        this.overlayHost = new OverlayHost();
        this.controller = new MapController(this.overlayHost, new ActionFactory(15));
        // mode still holds its initial DISABLED value here, so the first button state is the one
        // mapped from DISABLED.
        ButtonState initialState = getInitialState();
        controller.buttonState.post(initialState);
        // Each stream gets its own DispatchingConsumer, told apart by an index from 0 to 4; all
        // five subscriptions go into disposables.
        disposables.addAll(controller.buttonClicks.subscribe(new DispatchingConsumer(this, 0)), controller.buttonLongClicks.subscribe(new DispatchingConsumer(this, 1)), controller.mapClicks.subscribe(new DispatchingConsumer(this, 2)), controller.cameraMoves.subscribe(new DispatchingConsumer(this, 3)), controller.cameraIdles.subscribe(new DispatchingConsumer(this, 4)));
        // createMapLayer runs from the constructor, before any subclass field initializers run,
        // and its result must be stored before addOverlay so that marker overlays reach it.
        this.onOverlayAdded = this.createMapLayer();
        this.addOverlay(this.myLocationOverlay);
        // prefs is built after the overlays, and its stored tracking value is pushed to the
        // controller.
        this.prefs = new FieldPrinter(context, id, 0);
        Boolean trackingEnabled = this.prefs.value;
        this.controller.trackingEnabled.post(trackingEnabled);
    }

    public BaseMapLayer(KeyValueStore context, EntityId id, LocationCallback callback) {
        this(context, id);
        // scheduler is set only after the delegated constructor returns, so it is null while
        // createMapLayer runs.
        this.scheduler = callback;
    }

    public final void addOverlay(MapOverlay overlay) {
        // Marker overlays go to the layer's consumer first, then every overlay joins the
        // controller.
        if (this.onOverlayAdded != null && overlay instanceof MarkerOverlay) {
            this.onOverlayAdded.accept((MarkerOverlay) overlay);
        }

        this.controller.add(overlay);
        // The overlays' release methods invoke this callback and then clear it, so it runs at most
        // once per attachment.
        overlay.disposeCallback = new SwitchConsumer(3, this.controller);
    }

    public abstract MarkerTypeAssigner createMapLayer();

    // Maps the mode's ordinal to the state of the location button.
    private ButtonState getInitialState() {
        // Any ordinal past 2 keeps INVISIBLE.
        ButtonState result = ButtonState.INVISIBLE;
        switch (mode.ordinal()) {
            case 0: {
                result = ButtonState.OFF;
                break;
            }
            case 1: {
                result = ButtonState.ON;
                break;
            }
            case 2: {
                result = ButtonState.MULTI_ON;
                break;
            }
            default: {
                break;
            }
        }
        return result;
    }

    public final void updateState() {
        int primaryCount = this.getPrimaryItems().size();
        int count = this.getSecondaryItems().size() + primaryCount;
        // Example: one primary point and no circles in a non-disabled mode gives true; one point
        // plus one circle gives a count of 2 and false.
        boolean single = this.mode != GestureMode.DISABLED && count == 1;

        // The controller is only notified when the flag flips.
        if (this.hasVisibleItems != single) {
            this.hasVisibleItems = single;
            Boolean singleItem = single;
            this.controller.singleItemVisible.post(singleItem);
        }
    }

    public void onStateChanged(boolean loading, boolean instant) {
    }

    public void onStart() {
    }

    /**
     * Runs once the layer's overlays are on the map (the map fragment hands the layer its map).
     */
    public void onReady() {
    }

    public abstract void onPause();

    public abstract void onDestroy();

    public void onModeChanged() {
    }

    /**
     * Refreshes the single-item flag. Unless the mode is DISABLED, it then computes one box around
     * all items and passes it to setBounds.
     */
    public final void fitToContent(boolean exactlyFilled, boolean animate) {
        this.updateState();
        if (mode != GestureMode.DISABLED) {
            // With a non-disabled mode, setBounds reduces this to forced = !needsRefresh, so the
            // first fit after a mode change is forced.
            boolean overrideForced = !this.needsRefresh;
            Collection<PointMessage> primary = this.getPrimaryItems();
            Collection<Circle> secondary = this.getSecondaryItems();
            SquareMessage bounds;
            // Unless exactlyFilled is set, circles count only by their centres. Example: a point
            // at (10, 20) and a circle centred at (12, 22) give latitudes 10 to 12 and longitudes
            // 20 to 22, whatever the radius.
            if (!secondary.isEmpty() && !exactlyFilled) {
                ArrayList<PointMessage> points = new ArrayList<>(secondary.size() + primary.size());
                points.addAll(primary);
                for (Circle circle : secondary) {
                    // Null circles are skipped in both branches.
                    if (circle != null) {
                        points.add(new PointMessage(circle.latitude, circle.longitude));
                    }
                }
                bounds = GeoUtils.boundsOf(points);
            } else {
                // Here each circle adds a box built from its radius, and the merged circle box is
                // joined with the box of the primary points.
                SquareMessage primaryBounds = GeoUtils.boundsOf(primary);
                double maxLatitude = 0.0;
                double minLatitude = 0.0;
                double maxLongitude = 0.0;
                double minLongitude = 0.0;
                boolean first = true;
                for (Circle circle : secondary) {
                    if (circle != null) {
                        PointMessage center = new PointMessage(circle.latitude, circle.longitude);
                        double radius = circle.radius.floatValue();
                        SquareMessage circleBox = GeoUtils.boundingBox(center, radius, radius);
                        PointMessage max = GeoUtils.northEast(circleBox);
                        PointMessage min = GeoUtils.southWest(circleBox);
                        // first shows that no non-null circle has been seen yet, so the first box
                        // seeds the extremes in place of the 0.0 defaults.
                        if (first) {
                            minLatitude = min.latitude;
                            minLongitude = min.longitude;
                            maxLatitude = max.latitude;
                            maxLongitude = max.longitude;
                            first = false;
                        } else {
                            minLatitude = Math.min(minLatitude, min.latitude.doubleValue());
                            minLongitude = Math.min(minLongitude, min.longitude.doubleValue());
                            maxLatitude = Math.max(maxLatitude, max.latitude.doubleValue());
                            maxLongitude = Math.max(maxLongitude, max.longitude.doubleValue());
                        }
                    }
                }
                SquareMessage circleBounds;
                // With no non-null circle, null goes to unionBox alongside the primary box.
                if (first) {
                    circleBounds = null;
                } else {
                    // Example: merged circle boxes from latitude 10 to 14 and longitude 20 to 23
                    // give a span of 4 by 3; half of each goes with the minimum corner to
                    // wrapCoordinates.
                    Span span = new Span(Double.valueOf(maxLatitude - minLatitude), Double.valueOf(maxLongitude - minLongitude));
                    PointMessage origin = GeoUtils.wrapCoordinates(minLatitude, minLongitude, span.latitude / 2.0, span.longitude / 2.0);
                    circleBounds = new SquareMessage(origin, span);
                }
                bounds = GeoUtils.unionBox(circleBounds, primaryBounds);
            }
            this.setBounds(bounds, animate, overrideForced);
        }
    }

    public abstract Collection<PointMessage> getPrimaryItems();

    public List<Circle> getSecondaryItems() {
        return Collections.emptyList();
    }

    public final void setBounds(SquareMessage bounds, boolean animate, boolean overrideForced) {
        // forced takes overrideForced when the mode is DISABLED or needsRefresh is false, and is
        // false otherwise.
        boolean forced = mode == GestureMode.DISABLED || !needsRefresh ? overrideForced : false;
        // A null box leaves the camera where it is.
        if (bounds != null) {
            // Without animation, the box is rebuilt from its point and StringHelper.spanOf before
            // the move.
            this.controller.moveCamera(!animate ? new SquareMessage(bounds.point, StringHelper.spanOf(bounds)) : bounds, true, true, forced);
        }
    }

    public final void whenLocationReady(LocationTask callback) {
        PermissionHelper client = locationClient;
        // Without a permission client, the callback runs at once.
        if (client == null) {
            callback.run();
        } else {
            // If the permission is not granted and a scheduler is present, the callback is wrapped
            // in a DeferredAction and handed to the scheduler, and no request is made here.
            if (!client.isGranted() && this.scheduler != null) {
                this.scheduler.onLocation(new DeferredAction(this, 22, callback));
                return;
            }

            // Reached when the permission is granted or there is no scheduler: the LOCATION
            // permission is requested with the callback and this.callback.
            locationClient.request(PermissionType.LOCATION, callback, null, this.callback);
        }
    }

    public final void setLocationListener(SetupCallback registrar) {
        // The outgoing EventConsumer is marked ready before it is replaced or dropped.
        if (this.locationCallback != null) {
            this.locationCallback.ready = true;
        }

        // A null registrar drops the listener and takes locationProvider off the overlay host.
        if (registrar == null) {
            this.locationCallback = null;
            if (this.locationProvider != null) {
                this.overlayHost.removeOverlay(this.locationProvider);
            }

            this.locationProvider = null;
        } else {
            this.locationCallback = new EventConsumer(this);
            registrar.setup(this.locationCallback);
        }
    }

    public final void setMode(GestureMode newMode) {
        if (mode != newMode) {
            // Any earlier pending subscription is disposed, so only the latest requested mode can
            // be waiting.
            StringHelper.disposeQuietly(this.subscription);
            // DISABLED applies at once; other modes need a granted location client.
            boolean clear = newMode == GestureMode.DISABLED || locationClient != null && locationClient.isGranted();
            if (clear) {
                this.mode = newMode;
                if (newMode != GestureMode.DISABLED) {
                    this.needsRefresh = false;
                }

                // onModeChanged sees the new mode before the button state and the single-item flag
                // are updated.
                this.onModeChanged();
                ButtonState state = this.getInitialState();
                if (!this.showIcon) {
                    state = ButtonState.INVISIBLE;
                }

                this.controller.buttonState.post(state);
                this.updateState();
            } else if (locationClient != null) {
                com.google.firebase.messaging.n_2 grantedFilter = new com.google.firebase.messaging.n_2(27);
                y_2 filtered = new y_2(this.locationClient.grants, grantedFilter, 0);
                this.subscription = new z1_2(filtered).subscribe(new CallbackDispatcher(this, 6, newMode));
            }
        }
    }

    public abstract void onToggleRequested();

    public abstract void setVisible(boolean visible);

    public final void setTrackingEnabled(boolean enabled) {
        Boolean tracking = enabled;
        // The controller always receives the flag; the store is written only when the value
        // changed.
        this.controller.trackingEnabled.post(tracking);
        FieldPrinter settings = this.prefs;
        if (settings.value != enabled) {
            settings.value = enabled;
            KeyValueStore store = (KeyValueStore) settings.store;
            if (store != null) {
                String key = (String) settings.key;
                if (key != null) {
                    // Persisted as "true" or "false" under the FieldPrinter's key; the in-memory
                    // value still changes when the store or the key is null.
                    store.putString(key, Boolean.toString(enabled));
                }
            }
        }
    }
}
