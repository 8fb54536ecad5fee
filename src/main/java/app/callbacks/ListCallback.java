/*
 * Turns a numeric kind and an owner into a Runnable whose run picks its action by kind. Only kind
 * 5 acts, pushing TRUE into the owner's refreshSubject; every other kind fails when run, not when
 * built.
 */
package app.callbacks;

import app.list2.ItemListBase;

/**
 * The app's merged list listeners of this name; the number picks the case. 5: a list property's
 * (app.list2.ItemListBase) list asks for a refresh: the property's refreshSubject tells its screen.
 */
public final class ListCallback implements Runnable {
    public final int kind;
    public final Object owner;

    public ListCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((ItemListBase) owner).refreshSubject.onNext(Boolean.TRUE);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
