// Stand-in for Okio's Timeout under the shrunk name app.buffer.Timeout (no served jar holds the
// shrunk Okio the app calls): the time a source or sink may take; none is kept here.
package app.buffer;

public class Timeout {
    public static final Timeout NONE = new Timeout();
}
