// Stand-in for OkHttp's HTTP/2 Settings: a value for each setting id, with the ids that are set.
package http;

public final class PeerSettings {
    public final int[] values = new int[10];
    private int set;

    public PeerSettings set(int id, int value) {
        // An id outside 0 to 9 throws here, while OkHttp's Settings drops an unknown id and
        // returns itself.
        set |= 1 << id;
        values[id] = value;
        return this;
    }

    public boolean isSet(int id) {
        return (set & (1 << id)) != 0;
    }
}
