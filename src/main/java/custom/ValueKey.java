package custom;

/**
 * The kinds of stored value entry. The code names none of them.
 */
public enum ValueKey {
}
