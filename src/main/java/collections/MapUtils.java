/*
 * Builds an insertion-ordered map from Kotlin pairs.
 */
package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

/**
 * Maps built from key/value pairs.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map of the pairs in order; a later pair with the same key replaces an earlier one. */
    public static Map mapOf(Pair[] pairs) {
        // A LinkedHashMap keeps a key at its first position: pairs (a,1), (b,2), (a,3) give {a=3,
        // b=2}.
        Map map = new LinkedHashMap();
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
