package actions;

/**
 * The kinds of car info action. The code names none of them.
 */
public enum CarInfo {
}
