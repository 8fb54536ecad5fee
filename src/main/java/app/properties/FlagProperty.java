/*
 * Pairs a Boolean value with its owning property and the applier that writes the value into a
 * widget.
 */
package app.properties;

import java.util.function.BiConsumer;

/**
 * A flag of a property (not of a screen: that is properties.FlagProperty): it starts with the value
 * given and is shown in the property's widget, once one is bound, through its applier (the widget
 * and the value).
 */
public final class FlagProperty {
    public final ValueProperty owner;
    public final BiConsumer applier;
    public Boolean value;

    public FlagProperty(ValueProperty owner, Boolean value, BiConsumer applier) {
        this.owner = owner;
        this.value = value;
        this.applier = applier;
        // Registering last means the owner only ever sees a fully set flag. Each construction adds
        // itself again, so building two flags registers two.
        owner.flags.add(this);
    }

    final void show(Object view) {
        applier.accept(view, value);
    }
}
