/*
 * The three requests a NavigationRequest can carry, each with its own argument.
 */
package navigation;

/**
 * Navigation requests the launcher screen raises.
 */
public enum NavigationAction {
    EXIT,
    PROCESS_CHOSEN_OPERATION,
    SWITCH_UPDATES
}
