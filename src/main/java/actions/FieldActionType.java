package actions;

/**
 * The kinds of field action. The code names none of them.
 */
public enum FieldActionType {
}
