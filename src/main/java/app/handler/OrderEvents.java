package app.handler;

import threedsecure.ThreeDsView;

/**
 * The three-D Secure view under a name in this package, as a screen host's screen: refresh loads it
 * again (a profile editor's TRY_AGAIN after a failed save).
 */
public interface OrderEvents extends ThreeDsView {

    void refresh();
}
