/*
 * Declares the single request-sending call that profile code depends on.
 */
package app.profile;

import io.reactivex.rxjava3.core.v_2;

/**
 * Sends a request to the server; the single succeeds with what comes back for it.
 */
public interface EventBus {
    v_2 send(Object request);
}
