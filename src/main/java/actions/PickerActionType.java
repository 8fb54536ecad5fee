package actions;

/**
 * The kinds of picker action. The code names none of them.
 */
public enum PickerActionType {
}
