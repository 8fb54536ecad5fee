/*
 * Listener that receives a State through onReady.
 */
package app.listener;

import app.api.State;

public interface ReadyListener extends BaseListener {
    void onReady(State state);
}
