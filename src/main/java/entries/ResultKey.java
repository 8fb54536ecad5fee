package entries;

/**
 * The kinds of stored result entry. The code names none of them.
 */
public enum ResultKey {
}
