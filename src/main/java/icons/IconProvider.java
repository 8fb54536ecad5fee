/*
 * Looks up an icon by its name string and returns it untyped.
 */
package icons;

/**
 * The screens' icons by name (CROSS, ARROW_LEFT).
 */
public interface IconProvider {
    Object get(String name);
}
