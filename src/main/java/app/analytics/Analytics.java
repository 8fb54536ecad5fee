/*
 * Holds static analytics settings and sends named events to a Tracker that a replaceable provider
 * supplies. Both tracking methods fetch the tracker on each call and do nothing when no provider
 * is set or it returns null. trackEventWithProperties lets the caller fill an EventBuilder before
 * the event is logged. The tracker is cast to TrackerImpl before logging, so a provider of any
 * other Tracker type makes these calls throw ClassCastException.
 */
package app.analytics;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.log.BaseLogger;
import events.EventBuilder;
import reporting.TrackerImpl;
import tracking.Tracker;

public abstract class Analytics {
    public static final BaseLogger log = BaseLogger.forClass(Analytics.class);

    public static int defaultLevel = 1;
    public static int defaultPriority = 1;
    /** How often the code screen asked for a new call and a new SMS (MissedCallRetryFlow). */
    public static int callRetryCount;
    public static int smsRetryCount;
    public static Supplier<Tracker> provider;

    /**
     * Asks the provider on every call, so a provider installed later is used at once; without a
     * provider the result is null.
     */
    public static Tracker getTracker() {
        if (provider != null) {
            return provider.get();
        }
        return null;
    }

    public static void trackEvent(String type) {
        final Tracker tracker = getTracker();
        if (tracker != null) {
            // Plain events are logged at level 2 with empty property and metric maps.
            final HashMap properties = new HashMap<>();
            final HashMap metrics = new HashMap<>();
            ((TrackerImpl) tracker).logEvent(2, type, properties, metrics);
        }
    }

    public static void trackEventWithProperties(String type, Consumer<EventBuilder> action) {
        final Tracker tracker = getTracker();
        if (tracker != null) {
            final EventBuilder builder = new EventBuilder(2, type);
            // If the action throws, the error is logged and the event is still sent with whatever
            // the builder held at that point.
            try {
                action.accept(builder);
            } catch (Exception e) {
                log.warn("Exception on applying properties to event.", e);
            }
            ((TrackerImpl) tracker).logEvent(builder.level, builder.name, builder.properties, builder.metrics);
        }
    }

    /**
     * Example: withRegPrefix("Open", true) returns "Reg_Open"; with false the name comes back
     * unchanged.
     */
    public static String withRegPrefix(String event, boolean isInState) {
        return isInState
                ? "Reg_".concat(event)
                : event;
    }
}
