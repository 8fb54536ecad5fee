package scope;

/**
 * The scope that ServiceGraph is built for.
 */
public final class ScopeParams {
}
