/*
 * summary is a public mutable field and is null until it is set.
 */
package trip;

/**
 * A trip as the trip screen shows it; summary names the job it belongs to (a card of the card
 * list, payments.PaymentMethodItem, is one: its summary names its account).
 */
public class TripDetails {
    public TripSummary summary;
}
