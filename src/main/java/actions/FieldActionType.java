package actions;

/**
 * The kinds of field action.
 */
public enum FieldActionType {
    
}
