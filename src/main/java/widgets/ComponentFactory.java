package widgets;

/**
 * Makes the widgets of a screen from the component's state binding.
 */
public interface ComponentFactory {
}
