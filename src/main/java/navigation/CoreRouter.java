package navigation;

/**
 * The component's core router binding.
 */
public final class CoreRouter {
}
