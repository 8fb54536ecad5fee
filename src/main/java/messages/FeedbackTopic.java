package messages;

/**
 * FeedbackTopic as the messages carry it: each constant with its code on the wire.
 */
public enum FeedbackTopic {
;

    public final int code;

    FeedbackTopic(int code) {
        this.code = code;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static FeedbackTopic fromCode(int code) {
        for (FeedbackTopic e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}
