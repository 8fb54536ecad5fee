/*
 * An immutable pair of a NavigationAction and an untyped argument, which readers cast to the type
 * the action implies.
 */
package navigation;

/**
 * A navigation action with its argument (the chosen option, the switch value, or null).
 */
public final class NavigationRequest {
    public final NavigationAction action;
    public final Object argument;

    public NavigationRequest(NavigationAction action, Object argument) {
        this.action = action;
        this.argument = argument;
    }
}
