/*
 * Turns a list of heat cells into Mercator-projected polygons with holes, styles them by level and
 * indexes them in a quadtree that spans all outline points. The polygons are shown as a Google
 * Maps tile overlay fed by a TileSource over this object. onAdded creates the tile overlay through
 * the map delegate's Binder interface, and onRemoved and release tear it down. release also
 * empties the tree and runs the dispose callback. Null or empty data leaves the tree and the
 * bounds null.
 */
package app.animation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.lists.ListUtils;
import geometry.Bounds;
import app.geometry.ProjectedPoint;
import app.gmap.GoogleMapSurface;
import app.mapobjects.TileOverlayHandle;
import app.mapobjects.TileSource;
import app.mapsapi.MapHandle;
import app.mapsbinder.BinderProxy;
import app.mapsdelegate.MapDelegateProxy;
import app.mapsinternal.ParcelHelper;
import app.mapsinternal.TileOverlayDelegate;
import app.mapsinternal.TileOverlayDelegateProxy;
import app.mapsmodel.TileOverlayRef;
import app.mapsmodel.TileOverlaySettings;
import app.mapsmodel.TileProviderBinder;
import app.mapview.MapSurface;
import app.mapview.OverlayStyle;
import app.messages2.HeatCell;
import app.messages2.Ring;
import app.projection.Mercator;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import messages.PointMessage;

public final class HeatmapOverlay extends MapOverlay {

    public TileOverlayHandle overlay;
    public boolean visible = true;
    /**
     * Extremes of projected x and y over every outline point of every cell; hole points do not
     * widen them. Each stays null until a point is seen.
     */
    public Double minX;
    public Double maxX;
    public Double minY;
    public Double maxY;
    /**
     * Root of the spatial index; null when the overlay is built from no data.
     */
    public QuadTreeNode tree;

    public HeatmapOverlay(List<HeatCell> data) {
        if (ListUtils.isNotEmpty(data)) {
            LinkedList<BoundsCalculator> cells = new LinkedList<>();

            // ListUtils.orEmpty lets null cell, point and hole lists count as empty throughout.
            for (HeatCell cell : (List<HeatCell>) ListUtils.orEmpty(data)) {
                List outlinePoints = cell.outline.points;
                LinkedList<ProjectedPoint> projected = new LinkedList<>();

                for (PointMessage point : (List<PointMessage>) ListUtils.orEmpty(outlinePoints)) {
                    ProjectedPoint projectedPoint = Mercator.project(point);
                    Double currentMinX = minX;
                    double x = projectedPoint.x;
                    if (currentMinX == null || x < currentMinX) {
                        minX = x;
                    }

                    Double currentMaxX = maxX;
                    if (currentMaxX == null || x > currentMaxX) {
                        maxX = x;
                    }

                    Double currentMinY = minY;
                    double y = projectedPoint.y;
                    if (currentMinY == null || y < currentMinY) {
                        minY = y;
                    }

                    Double currentMaxY = maxY;
                    if (currentMaxY == null || y > currentMaxY) {
                        maxY = y;
                    }

                    projected.add(projectedPoint);
                }

                // Holes are projected into their own rings but do not touch the bounds.
                List holes = cell.holes;
                LinkedList<List<ProjectedPoint>> holeRings = new LinkedList<>();

                for (Ring ring : (List<Ring>) ListUtils.orEmpty(holes)) {
                    List ringPoints = ring.points;
                    LinkedList<ProjectedPoint> projectedRing = new LinkedList<>();

                    for (PointMessage point : (List<PointMessage>) ListUtils.orEmpty(ringPoints)) {
                        projectedRing.add(Mercator.project(point));
                    }

                    holeRings.add(projectedRing);
                }

                HashMap properties = new HashMap();
                String level;
                // Level buckets: exactly 10 gives "1", 11 to 20 gives "2", 21 to 30 gives "3", 31
                // to 40 gives "4", and above 40 gives "5"; below 10 sets no level property.
                // Example: level 25 falls in "3".
                if (cell.level.intValue() == 10) {
                    level = "1";
                    properties.put("level", level);
                } else if (cell.level.intValue() > 10 && cell.level.intValue() <= 20) {
                    level = "2";
                    properties.put("level", level);
                } else if (cell.level.intValue() > 20 && cell.level.intValue() <= 30) {
                    level = "3";
                    properties.put("level", level);
                } else if (cell.level.intValue() > 30 && cell.level.intValue() <= 40) {
                    level = "4";
                    properties.put("level", level);
                } else if (cell.level.intValue() > 40) {
                    level = "5";
                    properties.put("level", level);
                }

                // Every cell shares this style id and differs only by its level property.
                OverlayStyle style = new OverlayStyle("HEATMAP_POLYGON_STYLE_8_RESOLUTION", properties);
                cells.add(new BoundsCalculator(style, projected, holeRings));
            }

            // Needs at least one outline point among the cells, since the four bounds are unboxed
            // here.
            double minXValue = minX;
            double maxXValue = maxX;
            double minYValue = minY;
            double maxYValue = maxY;
            Bounds bounds = new Bounds(minXValue, maxXValue, minYValue, maxYValue);
            this.tree = new QuadTreeNode(bounds, 0);

            for (BoundsCalculator calculator : cells) {
                QuadTreeNode node = this.tree;
                Bounds cellBounds = calculator.bounds;
                // Only cells whose bounds meet the root's area are inserted.
                if (node.area.intersects(cellBounds)) {
                    node.insert(calculator);
                }
            }
        }
    }

    /**
     * Empties the tree in place, drops the native tile overlay, runs the dispose callback once and
     * detaches the handle.
     */
    public final void release() {
        QuadTreeNode node = tree;
        if (node != null) {
            node.children = null;
            Set elements = node.elements;
            if (elements != null) {
                elements.clear();
            }
        }

        TileOverlayHandle handle = overlay;
        if (handle != null) {
            TileOverlayRef tileOverlay = handle.tileOverlay;
            if (tileOverlay != null) {
                try {
                    BinderProxy proxy = (TileOverlayDelegateProxy) tileOverlay.delegate;
                    // The same void transaction that setOverlay sends to an outgoing tile overlay.
                    proxy.transactVoid(proxy.obtainData(), 1);
                } catch (RemoteException e) {
                    // RemoteException is rethrown wrapped, since these methods declare no checked
                    // exceptions.
                    throw new androidx.fragment.app.q_2(4, e);
                }
            }

            // Nulled first so that the following setOverlay(null) finds nothing left to send.
            handle.tileOverlay = null;
        }

        Consumer callback = this.disposeCallback;
        if (callback != null) {
            callback.accept(this);
            this.disposeCallback = null;
        }

        this.setOverlay(null);
    }

    /**
     * Swaps the handle: the previous handle's native tile overlay is dropped, then a fresh one is
     * made on the new handle's map and its visibility is matched to this overlay's flag. Passing
     * null only detaches.
     */
    public final void setOverlay(TileOverlayHandle overlay) {
        TileOverlayHandle previous = this.overlay;
        TileOverlayRef created = null;
        // Passing the current handle again skips this block, but that handle's existing tile
        // overlay is still dropped below before a new one is made.
        if (previous != overlay && previous != null) {
            TileOverlayRef oldTileOverlay = previous.tileOverlay;
            if (oldTileOverlay != null) {
                try {
                    BinderProxy proxy = (TileOverlayDelegateProxy) oldTileOverlay.delegate;
                    proxy.transactVoid(proxy.obtainData(), 1);
                } catch (RemoteException e) {
                    throw new androidx.fragment.app.q_2(4, e);
                }
            }

            previous.tileOverlay = null;
        }

        this.overlay = overlay;
        if (overlay != null) {
            TileOverlayRef existing = overlay.tileOverlay;
            if (existing != null) {
                try {
                    BinderProxy proxy = (TileOverlayDelegateProxy) existing.delegate;
                    proxy.transactVoid(proxy.obtainData(), 1);
                } catch (RemoteException e) {
                    throw new androidx.fragment.app.q_2(4, e);
                }
            }

            // Tiles come from a TileSource bound to this handle and this overlay, wrapped as a
            // binder provider in the settings parcel.
            TileSource source = new TileSource(overlay, this);
            TileOverlaySettings settings = new TileOverlaySettings();
            settings.provider = new TileProviderBinder(source);
            MapHandle map = overlay.map;

            try {
                BinderProxy mapDelegate = (MapDelegateProxy) map.delegate;
                Parcel request = mapDelegate.obtainData();
                ParcelHelper.writeParcelable(request, settings);
                // The map delegate replies with the new tile overlay's binder.
                Parcel reply = mapDelegate.transact(request, 13);
                IBinder binder = reply.readStrongBinder();
                TileOverlayDelegate tileDelegate;
                if (binder == null) {
                    tileDelegate = null;
                } else {
                    // Standard Binder lookup: an implementation in the same process is used
                    // directly; otherwise a proxy wraps the remote binder.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
                    if (localInterface instanceof TileOverlayDelegate) {
                        tileDelegate = (TileOverlayDelegate) localInterface;
                    } else {
                        tileDelegate = new TileOverlayDelegateProxy(binder);
                    }
                }
                // The reply parcel is recycled once the binder has been read.
                reply.recycle();
                if (tileDelegate != null) {
                    created = new TileOverlayRef(tileDelegate);
                }
            } catch (RemoteException e) {
                throw new androidx.fragment.app.q_2(4, e);
            }

            // The handle's own visible flag is sent first as 1 or 0, then corrected below if this
            // overlay's flag differs.
            int value = overlay.visible ? 1 : 0;
            try {
                BinderProxy proxy = (TileOverlayDelegateProxy) created.delegate;
                Parcel parcel = proxy.obtainData();
                parcel.writeInt(value);
                proxy.transactVoid(parcel, 6);
            } catch (RemoteException e) {
                throw new androidx.fragment.app.q_2(4, e);
            }

            overlay.tileOverlay = created;
            int wanted = this.visible ? 1 : 0;
            // Example: handle visible and overlay hidden: 1 is sent first, then the handle flips
            // to false and 0 is sent.
            if ((overlay.visible ? 1 : 0) != wanted) {
                overlay.visible = wanted != 0;
                try {
                    BinderProxy proxy = (TileOverlayDelegateProxy) created.delegate;
                    Parcel parcel = proxy.obtainData();
                    parcel.writeInt(wanted);
                    proxy.transactVoid(parcel, 6);
                } catch (RemoteException e) {
                    throw new androidx.fragment.app.q_2(4, e);
                }
            }
        }
    }

    @Override
    public final void onRemoved(MapSurface map) {
        this.setOverlay(null);
    }

    @Override
    public final void onAdded(MapSurface map) {
        // Only GoogleMapSurface maps work here; any other surface fails the cast.
        GoogleMapSurface surface = (GoogleMapSurface) map;
        this.setOverlay(new TileOverlayHandle(surface.getMapHandle(), surface.config));
    }
}
