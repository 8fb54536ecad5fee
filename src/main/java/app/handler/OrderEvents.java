package app.handler;

import threedsecure.ThreeDsView;

/**
 * Adds no members of its own and only gives the three-D Secure view a name in this package.
 */
public interface OrderEvents extends ThreeDsView {

}
