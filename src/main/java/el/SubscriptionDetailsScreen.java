package el;

import ui.ScreenState;

/**
 * Marker type for the subscription details screen (DriverSubscriptionDetailsActivity).
 */
public interface SubscriptionDetailsScreen extends ScreenState { }
