package custom;

/**
 * The kinds of custom stored entry.
 */
public enum CustomKey {
    
}
