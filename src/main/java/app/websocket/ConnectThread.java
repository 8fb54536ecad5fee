/*
 * Makes one connection attempt on its own thread. Unless h() on the connection returns true, run
 * builds a Netty Bootstrap on the client's event loop group with keep-alive and a 15 s connect
 * timeout. It then picks a channel initializer from the URI scheme, resolves host and port, and
 * starts the connect. Any Throwable is logged. run ends by setting finished and calling notifyAll
 * under this object's monitor, so another thread can wait for the attempt to end.
 */
package app.websocket;

import app.dispatch.MultiplexCallback;
import app.log.CrashReporter;

import connect.ConnectListener;

import holder.Holder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;
import java.net.URI;

import session.ClientListener;

import task.TaskCallback;

public final class ConnectThread extends Thread {

    public static final int INITIAL_STATE = 0;

    public final WebSocketClient client;
    public final ConnectListener listener;
    public final String uri;
    public boolean finished;
    /**
     * Must be set before start; if it is null, the call on it throws, the error is logged, and
     * finished is still set.
     */
    public io.reactivex.rxjava3.core.b_2 connection;
    public final io.reactivex.rxjava3.core.a_2 connectTask;

    public ConnectThread(WebSocketClient client, String uri, ClientListener listener) {
        super("ConnectThread");
        this.client = client;
        this.uri = uri;
        this.listener = listener;
        this.connectTask = new io.reactivex.rxjava3.internal.operators.completable.g_2(
                0, new MultiplexCallback(5, this)).k(
                ra.l_2.v,
                ra.l_2.v,
                ra.l_2.u,
                ra.l_2.u,
                ra.l_2.u,
                new TaskCallback(19, this));
    }

    @Override
    public void run() {
        try {
            if (!((io.reactivex.rxjava3.internal.operators.completable.f_2) this.connection).h()) {
                URI uri = URI.create(this.uri);
                // Only the scheme "wss" gets SecureChannelInitializer, and any other scheme gets
                // the plain one; a URI without a scheme throws into the catch.
                ChannelInitializer channelInitializer = uri.getScheme().equals("wss")
                        ? new SecureChannelInitializer(uri, this.listener)
                        : new PlainChannelInitializer(uri, this.listener);
                Bootstrap bootstrap = new Bootstrap();
                bootstrap.group(this.client.group);
                bootstrap.channel(NioSocketChannel.class);
                bootstrap.option(ChannelOption.SO_KEEPALIVE, Boolean.TRUE);
                bootstrap.option(
                        ChannelOption.CONNECT_TIMEOUT_MILLIS, 15000);
                bootstrap.handler(channelInitializer);
                this.client.getClass();
                Object[] objArr = new Object[]{uri};
                CrashReporter logger = WebSocketClient.logger;
                logger.debug("Resolving socket address of {}", objArr);
                String host = uri.getHost();
                int port = uri.getPort();
                // URI.getPort gives -1 when no port is written, so a wss URI falls back to 443 and
                // any other scheme to 80.
                if (port == -1) {
                    if (uri.getScheme().equals("wss")) {
                        port = 443;
                    } else {
                        port = 80;
                    }
                }
                // The InetSocketAddress constructor tries to resolve the host name here, blocking
                // this thread rather than the caller.
                InetSocketAddress address = new InetSocketAddress(host, port);
                logger.info("Connecting to {}", address);
                // The returned future is not awaited, so finished marks the end of starting the
                // connect, not an established connection.
                bootstrap.connect(address);
                Holder.instance.getClass();
                ((io.reactivex.rxjava3.internal.operators.completable.f_2) this.connection).a();
            }
        } catch (Throwable th) {
            // If logging itself throws, waiters are still released before the error propagates.
            try {
                WebSocketClient.logger.error("Unhandled exception occurred in connect thread.", th);
            } catch (Throwable th2) {
                synchronized (this) {
                    this.finished = true;
                    notifyAll();
                }
                throw th2;
            }
        }
        synchronized (this) {
            this.finished = true;
            notifyAll();
        }
    }
}
