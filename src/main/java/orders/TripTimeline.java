package orders;

import java.util.ArrayList;

import messages.Payment;

/**
 * What happened to a trip over time: when it was created and for when it is scheduled (null when
 * not scheduled), its steps (TripStep) and its payments (messages.Payment), each in order.
 */
public final class TripTimeline {
    public long createdAt;
    public Long scheduledAt;
    public ArrayList<TripStep> steps;
    public ArrayList<Payment> payments;
}
