/*
 * Pairs a fixed-price flag with the price that the leg carries.
 */
package app.messages2;

import messages.Money;

/**
 * One leg of a route (RouteInfo.legs): a leg with a fixed price is charged that price instead of
 * the taximeter's.
 */
public final class RouteLeg {
    public boolean hasFixedPrice;
    public Money price;
}
