package actions;

/**
 * The kinds of profile item.
 */
public enum ProfileItemHolderCreator {
    
}
