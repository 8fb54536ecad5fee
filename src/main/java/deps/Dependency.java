package deps;

/**
 * The dependency that binding 6 fetches before it makes a router.
 */
public final class Dependency {
}
