/*
 * Carries a menu event's type and value, handing both to BaseAction and also keeping them in its
 * own fields.
 */
package events;

/**
 * One side menu output (SwitchBiFunction 23): its type (a MenuEventType) and value.
 */
public final class DetailsToggleButton extends action.BaseAction implements base.Event {
    /**
     * These duplicate what the superclass holds and expose it directly, typed as Object.
     */
    public final Object type;
    public final Object value;

    public DetailsToggleButton(MenuEventType type, Object value) {
        super(type, value);
        this.type = type;
        this.value = value;
    }
}
