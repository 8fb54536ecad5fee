package ui;

/**
 * The component's UI handler binding.
 */
public final class UiHandler {
}
