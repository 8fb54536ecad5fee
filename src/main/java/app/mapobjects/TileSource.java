/*
 * Pairs a tile overlay handle with a heatmap; both are fixed at construction.
 */
package app.mapobjects;

import app.animation.HeatmapOverlay;

/**
 * The tile provider of a heatmap's tile overlay: tiles come from the heatmap's cells.
 */
public final class TileSource {
    public final TileOverlayHandle handle;
    public final HeatmapOverlay heatmap;

    public TileSource(TileOverlayHandle handle, HeatmapOverlay heatmap) {
        this.handle = handle;
        this.heatmap = heatmap;
    }
}
