/*
 * Builds the client pipeline for an unencrypted WebSocket connection. Handlers are added in
 * inbound order: the HTTP codec and aggregator carry the upgrade exchange, and the protocol
 * handler performs the handshake for uri and handles control frames. MessageFrameHandler comes
 * last, receiving data frames and reporting them to listener.
 */
package app.websocket;

import connect.ConnectListener;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

import java.net.URI;

/**
 * Pipeline of a ws:// connection: HTTP upgrade to WebSocket, then one protocol message per binary
 * frame, reported to the listener.
 */
public class PlainChannelInitializer extends ChannelInitializer<SocketChannel> {

    public final URI uri;
    public final ConnectListener listener;

    public PlainChannelInitializer(URI uri, ConnectListener listener) {
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void initChannel(SocketChannel channel) {
        ChannelPipeline pipeline = channel.pipeline();
        pipeline.addLast(new HttpClientCodec());
        // Joins the handshake response into one full HTTP message of at most 65536 bytes. The
        // handshaker needs this, so the aggregator must sit between the codec and the protocol
        // handler.
        pipeline.addLast(new HttpObjectAggregator(65536));
        // Handshakes as WebSocket version 13 with no subprotocol, extensions off and no extra
        // headers; frames above MessageFrameHandler.MAX_FRAME are refused.
        pipeline.addLast(new WebSocketClientProtocolHandler(WebSocketClientHandshakerFactory.newHandshaker(
                uri, WebSocketVersion.V13, null, false, new DefaultHttpHeaders(), MessageFrameHandler.MAX_FRAME)));
        pipeline.addLast(new MessageFrameHandler(listener));
    }
}
