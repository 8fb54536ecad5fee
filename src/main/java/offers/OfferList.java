package offers;

/**
 * The subscriptions offered to the driver.
 */
public class OfferList {
}
