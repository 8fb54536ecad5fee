/*
 * A single mode, DEMO, whose ordinal is 0.
 */
package app.messages2;

/**
 * The mode of a driver's account; a demo account is one the driver tries the app with.
 */
public enum AccountMode {
    DEMO
}
