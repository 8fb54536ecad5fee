package messages;

/**
 * Predefined level of accuracy.
 */
public enum AccuracyLevel {
    /**
     * Codes are wire values, 0 to 2.
     */
    BEST_GUESS(0),
    PESSIMISTIC(1),
    OPTIMISTIC(2);
    public final int code;

    private AccuracyLevel(int code) {
        this.code = code;
    }
}
