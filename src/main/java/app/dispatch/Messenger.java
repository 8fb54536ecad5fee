package app.dispatch;

/**
 * The messages a host presenter shows over its screen, published on messages for the screen host:
 * showNetworkError tells of a request that failed for the network.
 */
public final class Messenger {
    public static final String NETWORK_ERROR = "network_error";
    public final io.reactivex.rxjava3.subjects.h_2 messages = new io.reactivex.rxjava3.subjects.h_2();

    public final void showNetworkError() {
        messages.onNext(NETWORK_ERROR);
    }
}
