/*
 * Holds one type and one value given at construction; the three getters are different names for
 * the same value, kept for the different callers that read it.
 */
package app.events;

/**
 * An event a presenter sends its view: its type (an enum constant) and a value.
 */
public class ViewEvent implements app.processor.Action {
    public final Object type;
    public final Object value;

    public ViewEvent(Object type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** The value, as the screen presenters read it (data). */
    public final Object getData() {
        return value;
    }

    /** The value as text (a text typed, as a presenter's processor sends it). */
    @Override
    public final String getPayloadText() {
        // The cast throws ClassCastException when the value is not a String, so only text-carrying
        // events may be read this way.
        return (String) value;
    }

    /** The value, as the screens that take these events as actions read it. */
    public final Object getPayload() {
        return value;
    }
}
