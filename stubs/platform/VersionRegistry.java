// Stand-in for Firebase's GlobalLibraryVersionRegistrar under this name: the one shared set of
// library versions registered at run time (instance is made on first use by its callers).
package platform;

import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final Set<LibraryInfo> versions = new HashSet<>();

    public VersionRegistry(int unused) {
    }
}
