package wallet;

/**
 * The kinds of card removal action. The code names none of them.
 */
public enum RemovalAction {
}
