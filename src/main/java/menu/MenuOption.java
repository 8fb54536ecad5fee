/*
 * Reordering these constants changes the label each one gets.
 */
package menu;

/**
 * Operations the launcher offers; the launcher labels each by its ordinal.
 */
public enum MenuOption {
    SIGN_IN,
    REGISTER
}
