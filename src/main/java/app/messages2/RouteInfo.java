package app.messages2;

import messages.Location;

/**
 * A trip's route as the order carries it: its type, travel mode and point; two routes are the
 * same when these agree (query.SwitchBiFunction, selector 27).
 */
public final class RouteInfo {
    public Object type;
    public Object mode;
    public Location point;
}
