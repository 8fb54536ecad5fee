package presenters;

import messages.EntityId;

/**
 * A trip as a list shows it: its id, texts, the mapped value and its extras.
 */
public final class TripViewData {
    public final EntityId id;
    public final String title;
    public final String subtitle;
    public final Object value;
    public final Object extras;

    public TripViewData(EntityId id, String title, String subtitle, Object value, Object extras) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.extras = extras;
    }
}
