/*
 * Forwards each accepted value to the subject's onNext when the kind is 3; the kind is fixed at
 * construction and checked on every call.
 */
package app.phoneverification;

import io.reactivex.rxjava3.subjects.h_2;

import java.util.function.Consumer;

/**
 * The app's merged forwards of this name (a subject's onNext as a listener); the number picks the
 * case. 3: a list property's (app.list2.ItemListBase) list reports its status changes into the
 * property's moveSubject.
 */
public final class SubjectForwarder implements Consumer {
    public final h_2 subject;
    public final int kind;

    public SubjectForwarder(h_2 subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 3:
                subject.onNext(value);
                return;
            default:
                // Any other kind fails on its first value, with the kind in the message; for
                // example, kind 2 throws "kind 2".
                throw new IllegalStateException("kind " + kind);
        }
    }
}
