// Stand-in for gRPC OkHttp's OkHttpFrameLogger.Direction: the label of a frame's direction
// (0 inbound, 1 outbound).
package frames;

public final class FrameDirection {
    public static final int INBOUND = 0;
    public static final int OUTBOUND = 1;

    private FrameDirection() {
    }

    public static String label(int direction) {
        return direction == INBOUND ? "INBOUND" : "OUTBOUND";
    }
}
