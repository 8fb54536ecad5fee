package wallet;

/**
 * The kinds of card removal action.
 */
public enum RemovalAction {
    
}
