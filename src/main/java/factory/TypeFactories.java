/*
 * Registers message factories by id in a map that the caller owns.
 */
package factory;

import app.api.MessageFactory2;
import java.util.Map;

/** Puts an app.api.MessageFactory2 of the given number under a message id in a registry's table. */
public final class TypeFactories {
    private TypeFactories() {}

    public static void put(int slot, Map factories, int id) {
        // An existing entry for the same id is replaced.
        factories.put(id, new MessageFactory2(slot));
    }
}
