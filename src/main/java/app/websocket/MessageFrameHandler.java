/*
 * A Netty duplex handler that turns binary WebSocket frames into protocol messages and back, and
 * reports each stage to one ConnectListener. Outbound Message objects are encoded into a buffer
 * from the channel's allocator and wrapped in a BinaryWebSocketFrame. Inbound binary frames are
 * decoded with the listener's registry and released before the message is delivered. Anything else
 * passes through unchanged in both directions. Connect failures, handshake timeouts and pipeline
 * exceptions all become onError, and only the handshake-complete event triggers onConnected.
 */
package app.websocket;

import connect.ConnectListener;

import encoding.MessageWriter;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler.ClientHandshakeStateEvent;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;

import java.io.IOException;
import java.net.SocketAddress;

import protocol.Message;
import protocol.MessageReader;

import registry.ExtensionRegistry;

/**
 * Frames the protocol: each binary WebSocket frame holds one message written with its type id.
 * Reports the connection's course to the listener: connected once the WebSocket handshake is
 * done, each received message, a failed connect or an error, and the close.
 */
public final class MessageFrameHandler extends ChannelDuplexHandler {

    public static final int MAX_FRAME = 1 << 20;

    public final ConnectListener listener;

    public MessageFrameHandler(ConnectListener listener) {
        this.listener = listener;
    }

    public static void encode(Message message, ByteBuf out) throws IOException {
        // Writes the whole encoded byte array at once; the caller owns out and releases it.
        out.writeBytes(MessageWriter.encode(message));
    }

    /**
     * Makes the message from the id in its header with the registry's factories.
     */
    public static Message decode(ByteBuf in, ExtensionRegistry registry) throws IOException {
        // getBytes copies the readable bytes without moving the reader index, so the frame can be
        // released right after.
        return MessageReader.decode(ByteBufUtil.getBytes(in), registry);
    }

    @Override
    public void connect(ChannelHandlerContext ctx, SocketAddress remote, SocketAddress local, ChannelPromise promise) {
        // A refused or timed-out connect never makes the channel active: it is reported here.
        promise.addListener((ChannelFutureListener) future -> {
            if (!future.isSuccess()) {
                listener.onError(future.cause());
            }
        });
        // The listener is added before the promise is passed on, so it sees the outcome however
        // soon the connect completes.
        ctx.connect(remote, local, promise);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object event) {
        if (event == ClientHandshakeStateEvent.HANDSHAKE_COMPLETE) {
            // Only the handshake-complete event reports the connection; an active channel alone is
            // not enough.
            listener.onConnected(ctx.channel());
        } else if (event == ClientHandshakeStateEvent.HANDSHAKE_TIMEOUT) {
            listener.onError(new WebSocketHandshakeException("WebSocket handshake timed out"));
        }
        // The event is passed on in every case so that later handlers see it too.
        ctx.fireUserEventTriggered(event);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws IOException {
        // Any other message, text frames included, goes to the next handler unchanged.
        if (!(msg instanceof BinaryWebSocketFrame)) {
            ctx.fireChannelRead(msg);
            return;
        }
        BinaryWebSocketFrame frame = (BinaryWebSocketFrame) msg;
        Message message;
        try {
            message = decode(frame.content(), listener.getRegistry());
        } finally {
            // The frame is released whether decoding succeeds or throws. A decode failure then
            // reaches this handler's exceptionCaught, which reports it and closes the channel.
            frame.release();
        }
        // Delivered after release, since the message was decoded from a copied array and holds no
        // reference to the frame's buffer.
        listener.onMessage(message);
    }

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws IOException {
        // Anything that is not a Message, ready-made frames included, is written as it is.
        if (!(msg instanceof Message)) {
            ctx.write(msg, promise);
            return;
        }
        ByteBuf out = ctx.alloc().buffer();
        try {
            encode((Message) msg, out);
        } catch (IOException | RuntimeException e) {
            // Nothing else holds the new buffer yet, so it is released here before rethrowing;
            // Netty then fails the write's promise with the exception.
            out.release();
            throw e;
        }
        // The frame takes ownership of out, and the buffer is released once the write completes.
        ctx.write(new BinaryWebSocketFrame(out), promise);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        // Runs whenever an active channel closes for any reason, so onError from exceptionCaught
        // is then followed by onDisconnected.
        listener.onDisconnected();
        ctx.fireChannelInactive();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        listener.onError(cause);
        // Every exception closes the channel; if the channel was active, the close leads to
        // channelInactive and onDisconnected.
        ctx.close();
    }
}
