package el;

/**
 * The subscription details screen, whose sections its view's functions read
 * (DriverSubscriptionDetailsActivity).
 */
public interface SubscriptionDetailsScreen {
}
