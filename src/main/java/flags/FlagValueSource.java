/*
 * Supplies one flag's value on demand, untyped, so readers cast it.
 */
package flags;

/**
 * Gives a flag's current value.
 */
public interface FlagValueSource {
    Object currentValue();
}
