/*
 * Runs every lifecycle callback on the given scheduler. start runs onStart and receive runs
 * onMessage, and an error from either goes to onFailure, whose own error is only logged. Outgoing
 * traffic goes through post, which sends only protocol messages and only while the connection is
 * active; send wraps post for calls that await an answer by message. Authorization is a volatile
 * flag plus authorizedSubject, created with Boolean.FALSE. Subclasses supply the five abstract
 * callbacks.
 */
package controller;

import app.log.BaseLogger;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.a_2;
import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.subjects.b_2;

import protocol.Message;

/**
 * Base of the controllers that run a session over the server connection: each received message
 * goes to onMessage on the controller's scheduler; what it posts goes out on the connection.
 */
public abstract class BaseController {
    public final Scheduler scheduler;
    public final int kind;
    public final BaseLogger log = BaseLogger.forClass(getClass());
    /**
     * logger is the same object as log, so both names write to one logger.
     */
    public final BaseLogger logger = log;
    public final Connection connection = new Connection();
    public final Handlers handlers = new Handlers();
    public volatile boolean authorized;
    public final b_2 authorizedSubject = b_2.H(Boolean.FALSE);
    public volatile int stateCode;

    public BaseController(Scheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    public abstract a_2 onStart();

    public abstract a_2 onFailure(Throwable error);

    public abstract a_2 onMessage(Message message);

    public abstract void onUpdate();

    public abstract void onLoggedOut();

    /**
     * Starts the controller on its connection.
     */
    public final void start() {
        // Completion of onStart is ignored; only an error leads anywhere, through fail.
        scheduler.scheduleDirect(() -> onStart().subscribe(() -> { }, this::fail));
    }

    /**
     * Hands a received message to onMessage on the controller's scheduler.
     */
    public final void receive(Message message) {
        scheduler.scheduleDirect(() -> onMessage(message).subscribe(() -> { }, this::fail));
    }

    private void fail(Throwable error) {
        // A failure inside onFailure is logged and goes no further, so a failure cannot loop back
        // into fail.
        onFailure(error).subscribe(() -> { }, e -> log.error("Failure handling failed", e));
    }

    public final Handlers getHandlers() {
        return handlers;
    }

    public final boolean isConnected() {
        return connection.isConnected();
    }

    /**
     * Sends the payload when it is a protocol message and the connection is open.
     */
    public final void post(OutgoingMessage message) {
        Object payload = message.payload;
        // A payload that is not a Message, or any post while disconnected, is dropped with nothing
        // queued.
        if (payload instanceof Message && connection.isConnected()) {
            connection.client.send((Message) payload);
        }
    }

    /**
     * Posts a request; the answer comes back as a message through onMessage, so the returned Maybe
     * completes empty once the request is out.
     */
    public final i_2 send(Object request) {
        post(new OutgoingMessage(request));
        return i_2.empty();
    }

    public final void setState(int state) {
        stateCode = state;
    }

    /**
     * Publishes an authorized session; a session that stops being authorized is logged out.
     */
    public final void setAuthorized(boolean authorized) {
        boolean was = this.authorized;
        this.authorized = authorized;
        // Every true call pushes TRUE, even when the session is already authorized.
        if (authorized) {
            authorizedSubject.onNext(Boolean.TRUE);
        } else if (was) {
            onLoggedOut();
        }
    }
}
