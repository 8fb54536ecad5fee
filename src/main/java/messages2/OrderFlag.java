/*
 * Declares no constants and so has no instances; Java requires the bare semicolon before the field
 * and constructor.
 */
package messages2;

/**
 * OrderFlag as the messages carry it: each constant with its code on the wire. The first commit's
 * table (app.store.BaseStatementRunner) is its only reader and no file names a constant, so it
 * has none yet.
 */
public enum OrderFlag {
;

    public final int value;

    OrderFlag(int value) {
        this.value = value;
    }
}
