/*
 * A plain mutable holder of the reporting switches, the interval, and an untyped list of locations
 * waiting to be sent.
 */
package location;

import java.util.ArrayList;

/**
 * Reports the driver's locations while an order is active: whether reporting is on, at what
 * interval, and the locations not yet sent.
 */
public class LocationReporter {
    public boolean active;
    public boolean enabled;
    public long interval;
    public ArrayList pending;
}
