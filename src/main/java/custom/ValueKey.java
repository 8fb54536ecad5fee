package custom;

/**
 * The kinds of stored value entry.
 */
public enum ValueKey {
    
}
