/*
 * Adds a TLS client handler in front of the plain WebSocket pipeline, so wss connections run the
 * same handshake and frame handling over an encrypted stream.
 */
package app.websocket;

import connect.ConnectListener;

import io.netty.channel.socket.SocketChannel;
import io.netty.handler.ssl.SslContextBuilder;

import java.net.URI;

import javax.net.ssl.SSLException;

/**
 * Pipeline of a wss:// connection: TLS in front of the plain one.
 */
public final class SecureChannelInitializer extends PlainChannelInitializer {

    public SecureChannelInitializer(URI uri, ConnectListener listener) {
        super(uri, listener);
    }

    @Override
    public void initChannel(SocketChannel channel) {
        // A URI without an explicit port reports -1, so the TLS peer port falls back to 443, the
        // default for wss.
        int port = uri.getPort() == -1 ? 443 : uri.getPort();
        try {
            channel.pipeline().addLast(SslContextBuilder.forClient().build()
                    .newHandler(channel.alloc(), uri.getHost(), port));
        } catch (SSLException e) {
            // Rethrown unchecked because initChannel cannot declare SSLException.
            throw new IllegalStateException(e);
        }
        // Runs only after the TLS handler is added, so the HTTP codec sits behind it and all
        // WebSocket bytes pass through TLS.
        super.initChannel(channel);
    }
}
