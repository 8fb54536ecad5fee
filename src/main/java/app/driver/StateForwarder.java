/*
 * Forwards WifiScanRequester's two subscribed streams into it, with id 0 for the activity source
 * and any other id for connection states.
 */
package app.driver;

import android.app.Activity;

import app.messages2.ConnectionState;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class StateForwarder implements Consumer {
    public final int id;
    public final WifiScanRequester receiver;

  public StateForwarder(final WifiScanRequester assembler,  final int n) {
        this.id = n;
        this.receiver = assembler;
    }

    @Override
    public void accept(final Object o) {
        final WifiScanRequester provider = this.receiver;
        switch (this.id) {
            case 0 -> {
                final Optional optional = (Optional) o;
                // An empty Optional sets activity to null, which keeps applyNetworkState from
                // launching a request.
                provider.activity = (Activity) optional.orElse(null);
                provider.applyNetworkState(provider.networkState);
            }
            default ->                 provider.applyNetworkState((ConnectionState) o);
        }
    }
}
