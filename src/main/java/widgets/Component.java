package widgets;

/**
 * The component's state binding (binding 11).
 */
public final class Component {
}
