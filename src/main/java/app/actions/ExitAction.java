/*
 * Single-constant action set, used when a screen can only exit.
 */
package app.actions;

public enum ExitAction {EXIT}
