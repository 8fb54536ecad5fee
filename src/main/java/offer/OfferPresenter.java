package offer;

/**
 * The presenter of an offer; order is the trip offered.
 */
public class OfferPresenter {
    public Object order;
}
