/*
 * Starts with an empty map that callers fill in; the map itself is never replaced.
 */
package fares;

import java.util.HashMap;

/**
 * Maps fare references to the products they are defined as.
 */
public final class FareMapper {
    public final HashMap definitions = new HashMap<>();
}
