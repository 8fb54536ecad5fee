/*
 * Lists the dialog button kinds; PRIMARY is the only one.
 */
package session;

/**
 * A dialog button's kind: PRIMARY, the dialog's main (positive) button.
 */
public enum TargetType {
    PRIMARY
}
