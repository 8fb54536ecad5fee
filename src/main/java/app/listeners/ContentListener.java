package app.listeners;

import app.session4.ViewListener;

/**
 * The order channel's API as the screens' services hold it: it sends a request to the server and
 * gives the server's answer, the next message of the given id.
 */
public interface ContentListener extends ViewListener {
    io.reactivex.rxjava3.core.i_2 request(protocol.Message request, int answerId);
}
