/*
 * Five place filters, each holding a fixed int from 1 to 5.
 */
package messages;

public enum PlaceTypeFilter {

    GEOCODE(1),
    ADDRESS(2),
    ESTABLISHMENT(3),
    REGIONS(4),
    CITIES(5);

    public final int value;

    PlaceTypeFilter(int value) {
        this.value = value;
    }

}
