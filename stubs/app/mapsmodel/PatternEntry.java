// Stand-in for Google Maps' PatternItem (shrunk, renamed here): one element of a polyline's stroke
// pattern.
package app.mapsmodel;

public class PatternEntry {
    public final int type;
    public final Float length;

    public PatternEntry(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
