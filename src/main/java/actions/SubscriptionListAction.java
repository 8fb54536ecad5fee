/*
 * The only command gives the home view its list of subscriptions.
 */
package actions;

/**
 * What the home screen's view is told of subscriptions.
 */
public enum SubscriptionListAction {
    SET_SUBSCRIPTIONS
}
