/*
 * Forwards each value to the held subject's onNext after casting it to the type its id expects:
 * Optional for 0 and 1, ConnectionState for 2, and ScheduledTripPresenter for any other id.
 */
package app.dispatch2;

import java.util.Optional;

import app.messages2.ConnectionState;
import app.trip.ScheduledTripPresenter;

public final class SubjectForwarder implements io.reactivex.rxjava3.functions.f_2 {
    // Selects the expected type of the forwarded value.
    public final int id;
    public final io.reactivex.rxjava3.subjects.p_2 subject;

    public SubjectForwarder(io.reactivex.rxjava3.subjects.p_2 subject, int i) {
        this.id = i;
        this.subject = subject;
    }

    @Override
    public final void accept(Object obj) {
        io.reactivex.rxjava3.core.p_2 observer = this.subject;
        // The cast is the only check: a mismatched value throws ClassCastException and is not
        // forwarded, while null passes every cast and is handed to onNext as is.
        switch (this.id) {
            case 0:
                Optional first = (Optional) obj;
                observer.onNext(first);
                return;
            case 1:
                Optional second = (Optional) obj;
                observer.onNext(second);
                return;
            case 2:
                ConnectionState state = (ConnectionState) obj;
                observer.onNext(state);
                return;
            default:
                ScheduledTripPresenter presenter = (ScheduledTripPresenter) obj;
                observer.onNext(presenter);
                return;
        }
    }
}
