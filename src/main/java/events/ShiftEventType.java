package events;

/**
 * The kind of a details screen update: the properties the order details screen shows
 * (app.dispatch.OrderProperty) are of this kind.
 */
public interface ShiftEventType {
}
