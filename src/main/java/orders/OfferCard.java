/*
 * Mutable card state; isDismissing simply reads the dismissing flag, which callers set while the
 * card slides out.
 */
package orders;

import ui.SlideDirection;

/**
 * The card that shows an offer; it slides in from direction and is dismissing while it slides out.
 */
public class OfferCard {
    public SlideDirection direction;
    public boolean dismissing;

    public boolean isDismissing() {
        return dismissing;
    }
}
