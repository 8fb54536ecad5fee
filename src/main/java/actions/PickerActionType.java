package actions;

/**
 * The kinds of picker action.
 */
public enum PickerActionType {
    
}
