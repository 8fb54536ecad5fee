/*
 * Maps each capitalization mode to its wire code, 1 to 4 in declaration order.
 */
package messages;

/**
 * Capitalization as the messages carry it: each constant with its code on the wire.
 */
public enum Capitalization {
    NORMAL(1),
    CAPITALIZE_SENTENCE(2),
    CAPITALIZE_WORDS(3),
    CAPITALIZE_ALL(4);

    public final int code;

    Capitalization(int code) {
        this.code = code;
    }
}
