/*
 * A Runnable that applies work to a map fragment, chosen by kind.
 */
package map;

import xg.BaseMapFragment;

/**
 * Map fragment work run once its map is ready, by kind: 0 applies the fragment's bottom padding to
 * the map.
 */
public final class MapFragmentTask implements Runnable {
    public final BaseMapFragment fragment;
    public final int kind;

    public MapFragmentTask(BaseMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 fails when run, not when the task is built.
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        // Passes 0 as the first padding value and the fragment's stored bottomPadding as the
        // second.
        fragment.setMapPadding(0, fragment.bottomPadding);
    }
}
