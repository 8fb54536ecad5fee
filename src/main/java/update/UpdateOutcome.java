package update;

/**
 * How an app update ended; ordinal 0 is the user cancelling it. The code names none of them.
 */
public enum UpdateOutcome {
}
