/*
 * Keeps the registered flag sources in one static, app-wide list in the order they were added; the
 * class cannot be instantiated.
 */
package flags;

import java.util.ArrayList;
import java.util.List;

/**
 * The flags registered so far (their value sources), which are read once the registry is loaded.
 */
public final class FlagRegistry {
    public static final List<FlagValueSource> registeredFlags = new ArrayList<>();

    private FlagRegistry() {
    }
}
