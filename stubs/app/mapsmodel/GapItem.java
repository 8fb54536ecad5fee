// Stand-in for Google Maps' Gap pattern item (shrunk, renamed here): a gap of the given length in
// pixels.
package app.mapsmodel;

public final class GapItem extends PatternEntry {

    public GapItem(float length) {
        super(2, Math.max(length, 0.0f));
    }
}
