/*
 * Holds only EXIT, so every chain request is that one constant.
 */
package chain;

/**
 * What a page's chain asks of its parent: EXIT, to leave the page (payload TRUE once the driver
 * confirmed it).
 */
public enum ChainAction {
    EXIT
}
