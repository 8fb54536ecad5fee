package requests;

/**
 * A request of the session still waiting for its answer.
 */
public class PendingRequest {
}
