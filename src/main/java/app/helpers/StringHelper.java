/*
 * Two static helpers for the map layers: one derives a span from a box's corners, the other
 * disposes a subscription only while it is still live.
 */
package app.helpers;

import app.core.GeoUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import messages.PointMessage;
import messages.Span;
import messages.SquareMessage;

/**
 * Small helpers of the map layers.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** The box's span, worked out from its corners. */
    public static Span spanOf(SquareMessage box) {
        PointMessage ne = GeoUtils.northEast(box);
        PointMessage sw = GeoUtils.southWest(box);
        // North-east minus south-west on each axis: a box from 33.2,44.3 to 33.4,44.5 gives about
        // 0.2 by 0.2.
        return new Span(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
    }

    /** Disposes the subscription, if there is one and it is still live. */
    public static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
