/*
 * The only command for the info screen's view is to show the subscription info.
 */
package actions;

/**
 * What the info screen's view is told to show.
 */
public enum InfoAction {
    SHOW_SUBSCRIPTION_INFO
}
