/*
 * Owns one Netty event loop for the dispatch connection and starts each connection attempt on a
 * ConnectThread. It remembers the latest thread and the subscription that started it. The server
 * address comes from a system property when set, else from a string resource, and shutdown stops
 * the loop gracefully.
 */
package app.websocket;

import android.content.Context;

import app.log.BaseLogger;

import io.netty.channel.EventLoopGroup;
import io.netty.channel.MultiThreadIoEventLoopGroup;
import io.netty.channel.nio.NioIoHandler;

import iq.com.amin.karbala.driver.R;

import session.ClientListener;

/**
 * Keeps the event loop of the app's WebSocket connection to the dispatch server and opens it
 * through a ConnectThread.
 */
public final class WebSocketClient {

    /**
     * System property that overrides the server address of the string resource server_uri.
     */
    public static final String SERVER_URI_PROPERTY = "dispatch.server.uri";

    public static final BaseLogger logger = BaseLogger.forClass(WebSocketClient.class);

    /**
     * One IO thread serves every connection opened through this client.
     */
    public final EventLoopGroup group = new MultiThreadIoEventLoopGroup(1, NioIoHandler.newFactory());
    public ConnectThread connectThread;
    public io.reactivex.rxjava3.disposables.c_2 connecting;

    public static String serverUri(Context context) {
        // The string resource is only the default; a set system property always wins.
        return System.getProperty(SERVER_URI_PROPERTY, context.getString(R.string.server_uri));
    }

    /**
     * Starts connecting to uri on a new ConnectThread; the listener hears how it goes.
     */
    public ConnectThread connect(String uri, ClientListener listener) {
        ConnectThread thread = new ConnectThread(this, uri, listener);
        // Each call overwrites connectThread and connecting; earlier ones are not disposed here.
        connectThread = thread;
        // The connection task starts on this subscribe, and its disposable is kept in connecting.
        connecting = thread.connectTask.subscribe();
        return thread;
    }

    public void shutdown() {
        group.shutdownGracefully();
    }
}
