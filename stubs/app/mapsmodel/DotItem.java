// Stand-in for Google Maps' Dot pattern item (shrunk, renamed here).
package app.mapsmodel;

public final class DotItem extends PatternEntry {

    public DotItem() {
        super(1, null);
    }
}
