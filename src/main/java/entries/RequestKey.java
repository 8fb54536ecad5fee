package entries;

/**
 * The kinds of stored request entry.
 */
public enum RequestKey {
    
}
