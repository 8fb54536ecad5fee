package routing;

/**
 * The router made fresh for each request of binding 6.
 */
public final class DefaultRouter {
}
