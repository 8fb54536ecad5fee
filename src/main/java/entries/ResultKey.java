package entries;

/**
 * The kinds of stored result entry.
 */
public enum ResultKey {
    
}
