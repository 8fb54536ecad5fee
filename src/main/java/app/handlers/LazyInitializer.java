/*
 * Supplier that builds its value only when get is called, and kind picks which value is made.
 */
package app.handlers;

import java.util.function.Supplier;

import app.units.DistanceLocalizator;
import messages.UnitSystem;

/**
 * The app's merged factories of lazily made values, by number: 18 makes the distance format of a
 * unit system (DistanceFormatProvider).
 */
public final class LazyInitializer implements Supplier {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public LazyInitializer(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 18:
                // Each call makes a new DistanceLocalizator; argument must be a UnitSystem, or the
                // cast throws.
                return new DistanceLocalizator((UnitSystem) argument);
            default:
                // Kinds other than 18 throw IllegalStateException.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
