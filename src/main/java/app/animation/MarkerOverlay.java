/*
 * Keeps a map marker's wanted state (position, style, title, type, z-index, alpha and visibility)
 * and applies it to a MarkerHandle while one is attached. Each setter records its value and
 * forwards it only when a handle exists, so state set while detached is kept, and attachOverlay
 * replays all of it onto a new handle. onAdded and onRemoved attach and detach a handle for a
 * GoogleMapSurface. release runs the dispose callback once before detaching.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.GeoUtils;
import app.gmap.GoogleMapSurface;
import app.handlers.DetailsToggleButton;
import app.mapobjects.MarkerHandle;
import app.mapobjects.MarkerView;
import app.mapobjects.NativeMarkerView;
import app.mapsbinder.BinderProxy;
import app.mapsinternal.MarkerDelegateProxy;
import app.mapsmodel.MarkerRef;
import app.mapview.MapSurface;
import app.mapview.OverlayStyle;
import util.StringUtils;

import java.util.function.Consumer;

import messages.Location;
import messages.PointMessage;

public class MarkerOverlay extends MapOverlay {

    /**
     * Always false from both constructors; it is copied to the view on each attach.
     */
    public final boolean showDetails;
    public MarkerHandle marker;
    public OverlayStyle style;
    public String title;
    public int type;
    public boolean visible = true;
    public PointMessage position;
    /**
     * Holds the z-index that is sent to the view.
     */
    public float interpolation;
    public float alpha;
    /** The text the marker's bubble shows, and the bubble; null for none. */
    public String label;
    public markers.InfoBubble infoBubble;

    public MarkerOverlay(Location model, String id) {
        this(id, GeoUtils.toPoint(model));
    }

    public MarkerOverlay(String id, PointMessage position) {
        this.style = new OverlayStyle(id, null);
        this.position = position;
        this.showDetails = false;
    }

    public void release() {
        Consumer callback = this.disposeCallback;
        if (callback != null) {
            callback.accept(this);
            this.disposeCallback = null;
        }

        this.attachOverlay(null);
    }

    public final void setZIndex(float podiums) {
        // An unchanged value is not resent to the view.
        if (interpolation != podiums) {
            this.interpolation = podiums;
            MarkerHandle handle = this.marker;
            if (handle != null) {
                handle.view.setZIndex(podiums);
            }
        }
    }

    /** Moves the marker to the location (none for null), its z-index and alpha as they are. */
    public final void setLocation(Location location) {
        PointMessage point = position = GeoUtils.toPoint(location);
        if (marker != null) {
            marker.setPosition(point);
        }
    }

    /**
     * Unlike setLocation, this also overwrites z-index and alpha, both 0 for a null model.
     */
    public void setData(Location model) {
        PointMessage point = position = GeoUtils.toPoint(model);
        MarkerHandle handle = marker;
        if (handle != null) {
            handle.setPosition(point);
        }

        // Bearing is used as z-index and the accuracy radius as alpha.
        setZIndex(model != null ? model.bearing : 0.0F);
        setAlpha(model != null ? model.radius : 0.0F);
    }

    public void attachOverlay(MarkerHandle overlay) {
        MarkerHandle previous = marker;
        // An outgoing handle's animator is stopped and forgotten, and its view entry is removed by
        // id.
        if (previous != overlay && previous != null) {
            ValueAnimator animator = previous.valueAnimator;
            if (animator != null) {
                animator.removeAllUpdateListeners();
                previous.valueAnimator.cancel();
                previous.valueAnimator = null;
            }
            previous.view.remove(previous.id);
        }

        this.marker = overlay;
        if (overlay != null) {
            OverlayStyle currentStyle = this.style;
            // Style and title are replaced, with a refresh, only when they differ from the
            // handle's.
            if (currentStyle != null && !currentStyle.equals(overlay.style)) {
                overlay.style = currentStyle;
                overlay.refresh();
            }

            // Position, type, z-index and alpha are pushed on every attach, so a new handle
            // matches state set while detached.
            overlay.setPosition(position);
            overlay.setType(type);
            float variance = interpolation;
            overlay.view.setZIndex(variance);
            variance = alpha;
            overlay.view.setAlpha(overlay.id, variance);
            String newTitle = title;
            if (!StringUtils.equal(overlay.title, newTitle)) {
                overlay.title = newTitle;
                overlay.view.title = newTitle;
                overlay.refresh();
            }

            MarkerView view = overlay.view;
            boolean label = showDetails;
            view.showDetails = label;
            // Clicks on the view go to a DetailsToggleButton holding this overlay.
            view.clickListener = new DetailsToggleButton(9, this);
        }

        // Visibility is applied after the handle is stored, since applyVisibility reads marker.
        this.applyVisibility();
        MarkerHandle current = marker;
        if (current != null) {
            // Clearing the cached icon makes the refresh rebuild it.
            current.cachedIcon = null;
            current.refresh();
        }
    }

    public final void setAlpha(float podiums) {
        if (alpha != podiums) {
            this.alpha = podiums;
            MarkerHandle handle = marker;
            if (handle != null) {
                handle.view.setAlpha(handle.id, podiums);
            }
        }
    }

    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            applyVisibility();
        }
    }

    public final void applyVisibility() {
        MarkerHandle handle = marker;
        if (handle != null) {
            int flag = visible ? 1 : 0;
            // Assumes a NativeMarkerView. The flag is stored on the view and, once the view has a
            // native marker, sent to it as 1 or 0.
            NativeMarkerView view = (NativeMarkerView) handle.view;
            view.visible = flag != 0;
            MarkerRef nativeMarker = view.marker;
            if (nativeMarker != null) {
                try {
                    BinderProxy proxy = (MarkerDelegateProxy) nativeMarker.delegate;
                    Parcel parcel = proxy.obtainData();
                    parcel.writeInt(flag);
                    proxy.transactVoid(parcel, 14);
                } catch (RemoteException e) {
                    throw new androidx.fragment.app.q_2(4, e);
                }
            }
        }
    }

    @Override
    public final void onRemoved(MapSurface map) {
        attachOverlay(null);
    }

    @Override
    public final void onAdded(MapSurface map) {
        GoogleMapSurface surface = (GoogleMapSurface) map;
        // Only GoogleMapSurface maps work here; the handle uses the surface's marker manager.
        attachOverlay(new MarkerHandle(surface.markerManager, surface));
    }
}
