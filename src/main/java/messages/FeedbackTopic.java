/*
 * Topics a feedback message can carry, each pairing the int code used on the wire with a display
 * title, with fromCode mapping a received code back to its constant.
 */
package messages;

/**
 * FeedbackTopic as the messages carry it: each constant with its code on the wire and the word
 * its row on the feedback topics page shows.
 */
public enum FeedbackTopic {
    APP(1, "App"),
    ORDERS(2, "Orders"),
    PAYMENTS(3, "Payments"),
    OTHER(4, "Other");

    public final int code;
    public final String title;

    FeedbackTopic(int code, String title) {
        this.code = code;
        this.title = title;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static FeedbackTopic fromCode(int code) {
        // Linear scan over the four constants: fromCode(3) returns PAYMENTS, while fromCode(0) or
        // fromCode(5) finds no match and falls through to null.
        for (FeedbackTopic e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}
