package app.dispatch;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * The last link of the profile screen's logout chain (kind 1): the chain's value is the session's
 * logout work, which the screen waits for; anything else has nothing left to wait for.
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
        return value instanceof CompletableSource ? value : Completable.o(() -> {
        });
    }
}
