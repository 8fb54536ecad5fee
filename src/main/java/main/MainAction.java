package main;

/**
 * The kinds of main screen action. The code names none of them.
 */
public enum MainAction {
}
