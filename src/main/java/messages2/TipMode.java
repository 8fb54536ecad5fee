/*
 * Declares no constants, so values() returns an empty array.
 */
package messages2;

/**
 * TipMode as the messages carry it: each constant with its code on the wire. The first commit's
 * table (app.store.BaseStatementRunner) is its only reader and no file names a constant, so it
 * has none yet.
 */
public enum TipMode {
/**
 * Semicolon closes the empty constant list.
 */
;

    public final int value;

    TipMode(int value) {
        this.value = value;
    }
}
