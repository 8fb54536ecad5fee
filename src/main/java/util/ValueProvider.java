/*
 * Declares one method that hands back a value each time it is called.
 */
package util;

/**
 * Gives a value when asked.
 */
public interface ValueProvider {
    Object get();
}
