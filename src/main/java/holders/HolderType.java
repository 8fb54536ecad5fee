package holders;

/**
 * The kinds of list holder.
 */
public enum HolderType {
    CUSTOM,
}
