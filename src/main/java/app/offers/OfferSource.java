package app.offers;

/**
 * The session's offers (app.dispatch2.OfferManager).
 */
public interface OfferSource {
}
