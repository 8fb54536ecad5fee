package main;

/**
 * The kinds of search screen action. The code names none of them.
 */
public enum SearchAction {
}
