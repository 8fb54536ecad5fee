/*
 * Links a map layer to its map through streams. The layer posts control state into LiveValues,
 * reads clicks and camera events from the h_2 fields, and pushes camera moves made by the factory
 * into cameraRequests. Overlays live in the inherited observers, and the OverlayHost is kept as
 * the inherited current value.
 */
package app.controls;

import app.animation.MapOverlay;
import app.common.ActionFactory;
import app.overlays.OverlayHost;
import app.state.StateHolder;

import io.reactivex.rxjava3.subjects.b_2;
import io.reactivex.rxjava3.subjects.h_2;

import messages.SquareMessage;

/**
 * A map layer's side of its map: the overlays it draws (its observers, the host being its value;
 * an overlay taken off is told the host it leaves), the state the map's controls show, the
 * controls' and camera's events, and the camera moves the layer asks for.
 */
public class MapController extends StateHolder {
    public final LiveValue buttonState = new LiveValue();
    public final LiveValue trackingEnabled = new LiveValue();
    public final LiveValue singleItemVisible = new LiveValue();
    public final h_2 buttonClicks = new h_2();
    public final h_2 buttonLongClicks = new h_2();
    public final h_2 mapClicks = new h_2();
    public final h_2 cameraMoves = new h_2();
    public final h_2 cameraIdles = new h_2();
    /** The camera moves asked for, as the factory makes them. */
    public final h_2 cameraRequests = new h_2();
    public final ActionFactory factory;

    public MapController(OverlayHost host, ActionFactory factory) {
        // The host is stored as the inherited current value; add casts it back, so it must stay an
        // OverlayHost.
        this.currentValue = host;
        this.factory = factory;
    }

    public void add(MapOverlay overlay) {
        // attach runs only when observers.add returns true, so an add that changes nothing
        // attaches no second time.
        if (observers.add(overlay)) {
            ((OverlayHost) currentValue).attach(overlay);
        }
    }

    public void moveCamera(SquareMessage bounds, boolean padded, boolean animate, boolean forced) {
        // The four arguments reach the factory as one Object array in the order bounds, padded,
        // animate, forced; the factory must read them in that order, and whatever it returns is
        // emitted.
        cameraRequests.onNext(factory.apply(new Object[]{bounds, padded, animate, forced}));
    }

    /** A value the map's controls show; each post reaches them, the latest one also later ones. */
    public static final class LiveValue {
        public final b_2 values = b_2.G();

        public void post(Object value) {
            values.onNext(value);
        }
    }

    /** A camera move: the bounds to show and how. */
    public static final class CameraMove {
        public final SquareMessage bounds;
        public final boolean padded;
        public final boolean animate;
        public final boolean forced;

        /**
         * Carries the same four values that moveCamera hands to the factory, in the same order.
         */
        public CameraMove(SquareMessage bounds, boolean padded, boolean animate, boolean forced) {
            this.bounds = bounds;
            this.padded = padded;
            this.animate = animate;
            this.forced = forced;
        }
    }
}
