/*
 * Holds one public raw HashMap, empty at creation, edited directly by callers.
 */
package cardcache;

import java.util.HashMap;

public final class GroupStore {

    public final HashMap entries;

    {
        entries = new HashMap<>();
    }
}
