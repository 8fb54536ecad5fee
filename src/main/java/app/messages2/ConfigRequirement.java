/*
 * Codes start at 1, so each code is one more than its ordinal; use code, not the ordinal, as the
 * wire value.
 */
package app.messages2;

/**
 * ConfigRequirement as the messages carry it: each constant with its code on the wire.
 */
public enum ConfigRequirement {
    HIDDEN(1),
    OPTIONAL(2),
    REQUIRED(3);

    public final int code;

    ConfigRequirement(int code) {
        this.code = code;
    }
}
