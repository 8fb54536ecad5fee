package orderflow;

/**
 * The request that started a payment flow.
 */
public class FlowRequest {
}
