package main;

/**
 * The kinds of order screen action. The code names none of them.
 */
public enum OrderAction {
}
