/*
 * An immutable list entry for a trip: its id, title, subtitle and an untyped extras object, all
 * set at construction.
 */
package trips;

import messages.EntityId;

/**
 * One trip as a list shows it: its id, title, subtitle and extra details.
 */
public final class TripRecord {
    public final EntityId id;
    public final String title;
    public final String subtitle;
    public final Object extras;

    public TripRecord(EntityId id, String title, String subtitle, Object extras) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.extras = extras;
    }
}
