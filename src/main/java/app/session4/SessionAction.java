/*
 * Disposes whatever Disposable is held in the given AtomicReference; every kind takes this one
 * path, and owner is not read.
 */
package app.session4;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/**
 * An action on a session controller's work; the kind picks it. Kind 10 disposes the request held
 * in the reference, if one was subscribed.
 */
public final class SessionAction implements Action {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public SessionAction(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                // argument must be an AtomicReference or the cast throws. An empty reference, as
                // when nothing was subscribed, does nothing.
                Disposable disposable = (Disposable) ((AtomicReference) argument).get();
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
    }
}
