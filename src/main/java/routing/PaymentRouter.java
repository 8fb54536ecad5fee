package routing;

/**
 * The component's router binding: the hub of session events (app.sessionhub.SessionEventHub).
 */
public interface PaymentRouter {
}
