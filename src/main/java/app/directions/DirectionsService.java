/*
 * One call sends a DirectionsRequest and returns the answer as a raw v_2.
 */
package app.directions;

import io.reactivex.rxjava3.core.v_2;

import messages.DirectionsRequest;

/**
 * Asks the server for the directions of a route.
 */
public interface DirectionsService {

    v_2 getDirections(DirectionsRequest request);
}
