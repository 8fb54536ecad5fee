/*
 * Trip model contract that adds ride settings, a state code, two Money values and route markers
 * built from a Resolver.
 */
package app.trip;

import messages.Money;

import app.messages2.Order;

import rides.TripModel;

import app.core.Marker;
import app.core.Resolver;

public interface TripState extends TripModel {
    Order getRideSettings();

    Money getStartLocation();

    int getState();

    Money getDestination();

    Marker getRouteToPickup(Resolver resolver);

    Marker getRouteToDestination(Resolver resolver);
}
