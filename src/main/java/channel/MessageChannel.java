/*
 * Declares the single send operation used to reach the server.
 */
package channel;

import protocol.Message;

/**
 * Where messages to the server are sent: the completable completes once a message is out.
 */
public interface MessageChannel {
    io.reactivex.rxjava3.core.a_2 sendMessage(Message message);
}
