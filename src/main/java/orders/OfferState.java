package orders;

/**
 * Where an offer stands: NONE until the driver acts on it; ACCEPTED once taken.
 */
public enum OfferState {
    NONE,
    ACCEPTED
}
