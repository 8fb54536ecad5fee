package modules;

/**
 * The module whose provides-methods the graph's providers stand for; it holds no state.
 */
public final class ServiceModule {
}
