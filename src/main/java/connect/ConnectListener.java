/*
 * The contract between a connection pipeline and its owner. The registry supplies the message
 * types, and four callbacks report the channel's life from handshake to close.
 */
package connect;

import io.netty.channel.Channel;

import protocol.Message;

import registry.ExtensionRegistry;

/**
 * Told by the connection pipeline what happens on one WebSocket connection: the handshake
 * completed, a message arrived, the connection failed or closed.
 */
public interface ConnectListener {

    /**
     * Makes the received messages from their ids.
     */
    ExtensionRegistry getRegistry();

    void onConnected(Channel channel);

    void onMessage(Message message);

    void onError(Throwable error);

    void onDisconnected();
}
