/*
 * FACTORY builds a new SubjectRegistry through a constructor reference. checkProvided passes a
 * value through unchanged and throws NullPointerException with a fixed message when it is null.
 */
package support;

import app.state.SubjectRegistry;

import inject.Provider;

/**
 * Makes the subject registry of the schedule handler, and checks provided values.
 */
public final class Checks {
    public static final Provider FACTORY = SubjectRegistry::new;

    public static Object checkProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
