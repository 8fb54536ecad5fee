package custom;

/**
 * The kinds of custom stored entry. The code names none of them.
 */
public enum CustomKey {
}
