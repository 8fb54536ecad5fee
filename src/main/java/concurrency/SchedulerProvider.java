/*
 * Holds one static DeliveryScheduler shared by all callers; the class cannot be instantiated.
 */
package concurrency;

import rx.DeliveryScheduler;

/**
 * The schedulers the tracking runs with: delivery, the main thread.
 */
public final class SchedulerProvider {
    public static final DeliveryScheduler delivery = new DeliveryScheduler();

    private SchedulerProvider() {
    }
}
