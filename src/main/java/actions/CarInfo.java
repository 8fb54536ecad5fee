package actions;

/**
 * The kinds of car info action.
 */
public enum CarInfo {
    
}
