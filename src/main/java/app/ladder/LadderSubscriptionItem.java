package app.ladder;

/**
 * A subscription row of the ladder list (its holder).
 */
public interface LadderSubscriptionItem {
}
