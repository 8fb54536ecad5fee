package collections;

import java.util.List;

/**
 * List helpers.
 */
public final class Lists {
    private Lists() {
    }

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
