package actions;

/**
 * The kinds of profile item. The code names none of them.
 */
public enum ProfileItemHolderCreator {
}
