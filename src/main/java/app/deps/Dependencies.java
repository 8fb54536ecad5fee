/*
 * Carries one untyped holder object to a selection presenter at build time.
 */
package app.deps;

/**
 * The services a selection presenter is handed when it is built: holder gives its source.
 */
public final class Dependencies {
    public final Object holder;

    public Dependencies(Object holder) {
        this.holder = holder;
    }
}
