package app.messages2;

import java.util.ArrayList;

import messages.Location;
import messages.Money;

/**
 * A trip's route as the order carries it: its type, travel mode and point; two routes are the
 * same when these agree (query.SwitchBiFunction, selector 27). It also carries the route's ETA
 * window (start and end time, -1 when unknown), the location it leads to, a fixed price (used
 * only when hasFixedPrice is set) and its legs (RouteLeg), in order.
 */
public final class RouteInfo {
    public Object type;
    public Object mode;
    public Location point;
    public long startTime = -1;
    public long endTime = -1;
    public Location location;
    public boolean hasFixedPrice;
    public Money fixedPrice;
    public ArrayList<RouteLeg> legs;
}
