/*
 * Lists five location sources, each with a fixed code; the codes run 0, 1, 3, 4, 5, and no
 * constant has 2.
 */
package messages;

/**
 * Different sources of location.
 */
public enum LocationProvider {
    GPS(0),
    NETWORK(1),
    UNDEFINED(3),
    ADDRESS(4),
    FUSED(5);

    public final int code;

    private LocationProvider(int code) {
        this.code = code;
    }
}
