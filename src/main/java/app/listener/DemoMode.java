/*
 * Three display styles for a text: normal, success or error.
 */
package app.listener;

/**
 * How a text is shown: plainly, as a success or as an error.
 */
public enum DemoMode {
    NORMAL, SUCCESS, ERROR
}
