package app.events;

/**
 * An event a presenter sends its view: its type (an enum constant) and a value.
 */
public class ViewEvent {
    public final Object type;
    public final Object value;

    public ViewEvent(Object type, Object value) {
        this.type = type;
        this.value = value;
    }
}
