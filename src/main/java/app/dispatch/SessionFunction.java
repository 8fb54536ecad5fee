/*
 * Turns a list of requests into one completion: each request is sent on the order channel in list
 * order, and the whole chain ends only after the channel's logout subject emits.
 */
package app.dispatch;

import java.util.List;

import androidx.emoji2.text.s_2;

import app.di.ConfigurableService;
import app.dispatch2.DisposingHub;
import app.handler.OrderChannelController;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import messages.LoginRequest;
import messages.LogoutRequest;
import protocol.Message;

/**
 * The last link of the profile screen's logout chain (kind 1): sends the chain's requests in turn
 * on the session of the logout handler's order channel (the logout, 143, with the permit the
 * connection keeps for its login) and completes when the session has logged out.
 */
public final class SessionFunction implements Function {
    public final Object handler;
    public final int kind;

    public SessionFunction(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // The channel is reached through the handler's c, its source's store and that store's
        // controller; kind is not read, so every kind behaves the same.
        OrderChannelController channel = ((ConfigurableService) ((DisposingHub) ((s_2) handler).c).source.store).controller;
        List requests = (List) value;
        // The array has one slot more than the requests, for the final wait, so two requests give
        // three steps.
        ObservableSource[] steps = new ObservableSource[requests.size() + 1];
        for (int i = 0; i < requests.size(); i++) {
            Message request = (Message) requests.get(i);
            if (request instanceof LogoutRequest) {
                // Only logout requests are changed; the permit is null when the connection holds
                // no login request.
                LoginRequest login = channel.connection.client.loginRequest;
                ((LogoutRequest) request).authPermitId = login != null ? login.authPermitId : null;
            }
            steps[i] = channel.sendMessage(request);
        }
        // The last step waits for the first logout event, so the chain completes once the logout
        // is reported rather than right after the sends.
        steps[requests.size()] = ObservableSource.elementAt(channel.logoutSubject, 0, null, false);
        return ObservableSource.completable(ObservableSource.concat(steps));
    }
}
