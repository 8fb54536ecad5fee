package app.ladder;

/**
 * A name and value row of a ladder subscription's info (its holder).
 */
public interface SubscriptionInfoItem {
}
