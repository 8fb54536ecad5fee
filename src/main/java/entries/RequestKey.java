package entries;

/**
 * The kinds of stored request entry. The code names none of them.
 */
public enum RequestKey {
}
