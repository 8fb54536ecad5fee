/*
 * Pairs every registered map surface with every attached overlay: adding a surface or attaching an
 * overlay calls onAdded for each new pair, and removing either calls onRemoved for the pairs it
 * ends. Each loop walks a copy of its list, so callbacks that add or remove surfaces or overlays
 * do not break the iteration.
 */
package app.overlays;

import app.layers.MapAttachable;
import app.mapview.MapSurface;

import java.util.ArrayList;
import java.util.List;

/**
 * The maps a layer's overlays are drawn on: each overlay is put on every map, and taken off a map
 * when the map goes.
 */
public final class OverlayHost {
    public final List<MapSurface> surfaces = new ArrayList<>();
    public final List<MapAttachable<MapSurface>> overlays = new ArrayList<>();

    public void add(MapSurface surface) {
        // A surface already held is ignored, so no overlay gets onAdded twice for it.
        if (!surfaces.contains(surface)) {
            surfaces.add(surface);
            for (MapAttachable<MapSurface> overlay : new ArrayList<>(overlays)) {
                overlay.onAdded(surface);
            }
        }
    }

    public void removeOverlay(MapSurface surface) {
        // An unknown surface makes remove return false and triggers no callbacks.
        if (surfaces.remove(surface)) {
            for (MapAttachable<MapSurface> overlay : new ArrayList<>(overlays)) {
                overlay.onRemoved(surface);
            }
        }
    }

    public void attach(MapAttachable<MapSurface> overlay) {
        // No duplicate check here: attaching the same overlay twice stores it twice and calls
        // onAdded twice per surface, and each detach removes one entry.
        overlays.add(overlay);
        for (MapSurface surface : new ArrayList<>(surfaces)) {
            overlay.onAdded(surface);
        }
    }

    public void detach(MapAttachable<MapSurface> overlay) {
        if (overlays.remove(overlay)) {
            for (MapSurface surface : new ArrayList<>(surfaces)) {
                overlay.onRemoved(surface);
            }
        }
    }
}
