/*
 * Two search providers holding fixed ints, starting at 0.
 */
package messages;

public enum SearchProvider {

    FOURSQUARE(0), GOOGLE(1);

    public final int value;

    SearchProvider(int value) {
        this.value = value;
    }

}
