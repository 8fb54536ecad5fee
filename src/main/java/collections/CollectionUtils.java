/*
 * Static helpers for java.util collections that test for null or empty and make copies.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /** A copy of the collection, to iterate while the original may change. */
    public static <T> List<T> copy(Collection<T> collection) {
        // The ArrayList copy keeps the source's iteration order; a null collection throws
        // NullPointerException.
        return new ArrayList<>(collection);
    }

    /** Whether the collection holds the item. */
    public static boolean isIn(Object item, Collection<?> collection) {
        return collection.contains(item);
    }

    /** The collection's first element, or null when it has none. */
    public static <T> T elementOrNull(Collection<T> collection) {
        // A null result is ambiguous, since it also comes back when the first element is itself
        // null; for a set, "first" follows its iterator order.
        return collection.isEmpty() ? null : collection.iterator().next();
    }
}
