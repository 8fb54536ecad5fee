package routing;

/**
 * What a router hands the child controllers it makes.
 */
public interface RouterContext {
}
