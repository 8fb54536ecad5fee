/*
 * Chooses one Navigator when the class initialises: PreferredNavigator is tried before
 * FallbackNavigator, and active keeps the first one whose isAvailable() returns true.
 */
package app.navigation;

import java.util.Iterator;

import app.lists.ListUtils;

public final class HandlerSelector {
    public static final HandlerSelector INSTANCE = new HandlerSelector();
    public static final Navigator active;

    // Picks the first available navigator, or null when none is available.
    static {
        Object obj;
        Iterator it = ((Iterable) ListUtils.listOf(new Navigator[]{new PreferredNavigator(), new FallbackNavigator()})).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((Navigator) obj).isAvailable()) {
                    break;
                }
            }
        }
        // This is computed once, when the class loads, so a navigator that becomes available later
        // is not picked up.
        active = (Navigator) obj;
    }
}
