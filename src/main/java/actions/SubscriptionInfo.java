package actions;

/**
 * What the info screen shows of a subscription.
 */
public class SubscriptionInfo {
}
