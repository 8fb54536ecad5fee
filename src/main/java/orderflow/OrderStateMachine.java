package orderflow;

/**
 * The state of an order as the app moves it on, seeded from the state the server reported.
 */
public final class OrderStateMachine {
    public Object state;

    public OrderStateMachine(Object state) {
        this.state = state;
    }
}
