/*
 * Keeps the owner that a controller's settings belong to.
 */
package settings;

/**
 * The settings of a controller (made once, when first asked for).
 */
public class Settings {
    public final Object owner;

    public Settings(Object owner) {
        this.owner = owner;
    }
}
