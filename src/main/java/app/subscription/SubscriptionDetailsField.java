package app.subscription;

/**
 * A name and value row of the subscription details screen (its holder).
 */
public interface SubscriptionDetailsField {
}
