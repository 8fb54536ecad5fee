/*
 * Creates settings objects bound to a single owner.
 */
package factories;

import java.util.function.Supplier;

import settings.Settings;

/**
 * Makes the app's settings objects, chosen by kind: 25 the order channel's settings.
 */
public final class SettingsFactory implements Supplier {
    public final int kind;
    public final Object owner;

    public SettingsFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        // Every call makes a new Settings for the same owner, so no two calls share an instance.
        return new Settings(owner);
    }
}
