package routing;

/**
 * Where a card screen leads when it closes (ControllerBase.getDestination).
 */
public interface Destination {
}
