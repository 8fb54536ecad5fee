/*
 * Holds a boost's row text as one immutable value.
 */
package boosts;

/**
 * A boost that applies to a trip: the text its row shows.
 */
public final class BoostInfo {
    public final String text;

    public BoostInfo(String text) {
        this.text = text;
    }
}
