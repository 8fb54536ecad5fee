/*
 * Base for list properties that carry subjects for refresh, move and delete events and a flag
 * property created with a false default. bindDisposables binds the superclass first, then attaches
 * a forwarder over moveSubject as the session's status-change handler and a list callback as its
 * navigation handler, and finally hands any held pendingDisposable to the view; unbindDisposables
 * undoes the superclass binding and clears both session handlers by passing null.
 */
package app.list2;

import app.callbacks.ListCallback;
import app.list.ListItemId;
import app.listener.SessionListener;
import app.phoneverification.SubjectForwarder;
import app.properties.FlagProperty;
import app.properties.ValueProperty;
import app.theme2.IndexedAction;

import io.reactivex.rxjava3.subjects.h_2;

import java.util.Objects;

import java.util.function.Function;

import screen.BaseScreenState;

public abstract class ItemListBase extends ValueProperty {
    /**
     * Waits here while no view is attached; the next bind that finds a view delivers it through
     * onErrorReceived once and then clears it.
     */
    public ListItemId pendingDisposable;

    public final h_2 refreshSubject = new h_2();
    public final h_2 moveSubject = new h_2();
    public final h_2 deleteSubject = new h_2();

    public ItemListBase(BaseScreenState ctx, Function mapper) {
        super(ctx, mapper);
        IndexedAction action = new IndexedAction(23);
        Boolean defaultVal = Boolean.FALSE;
        new FlagProperty(this, defaultVal, action);
        this.pendingDisposable = null;
    }

    public final void bindDisposables(SessionListener session) {
        super.bind(session);

        h_2 subject = this.moveSubject;
        Objects.requireNonNull(subject);
        SubjectForwarder refreshBinding = new SubjectForwarder(subject, 3);
        session.onStatusChanged(refreshBinding);

        ListCallback navBinding = new ListCallback(5, this);
        session.onNavigate(navBinding);

        SessionListener presenter = (SessionListener) this.view;
        if (presenter != null) {
            ListItemId pendingDisposable = this.pendingDisposable;
            if (pendingDisposable != null) {
                presenter.onErrorReceived(pendingDisposable);
                this.pendingDisposable = null;
            }
        }
    }

    public final void unbindDisposables(SessionListener session) {
        super.unbind(session);

        session.onStatusChanged(null);

        session.onNavigate(null);
    }
}
