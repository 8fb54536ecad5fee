/*
 * Holds a Boolean and tells its listener only when setValue changes it. The value given to the
 * constructor is never reported.
 */
package properties;

import java.util.function.Consumer;

import screen.BaseScreenState;

/**
 * A flag of a screen model that no widget shows itself: it starts with the value given, and each
 * change goes to its listener, which shows it in the model's properties.
 */
public final class FlagProperty {
    public final BaseScreenState owner;
    public final Consumer listener;
    public Boolean value;

    public FlagProperty(BaseScreenState owner, Boolean value, Consumer listener) {
        this.owner = owner;
        this.value = value;
        this.listener = listener;
    }

    public final void setValue(Boolean value) {
        // A null argument throws NullPointerException. A value equal to the current one is
        // dropped, so the listener may see true, false, true but never true twice in a row.
        if (!value.equals(this.value)) {
            this.value = value;
            listener.accept(value);
        }
    }
}
