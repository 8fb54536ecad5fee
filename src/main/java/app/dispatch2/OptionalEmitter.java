/*
 * Writes into a FilteredStreamHub's subject: id 0 wraps a ScheduledJobsTabsHolder in Optional.of,
 * and any other id emits Optional.empty. FilteredStreamHub subscribes id 0 to StatusRouter updates
 * and id 1 to session events, so its subject receives the latest holder or, after a session event,
 * empty.
 */
package app.dispatch2;

import java.util.Optional;

import app.messages2.ScheduledJobsTabsHolder;

public final class OptionalEmitter implements io.reactivex.rxjava3.functions.f_2 {
    // Selects which of the bundled callbacks runs.
    public final int id;
    public final FilteredStreamHub value;

    public OptionalEmitter(FilteredStreamHub filteredStreamHub, int i) {
        this.id = i;
        this.value = filteredStreamHub;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ScheduledJobsTabsHolder holder = (ScheduledJobsTabsHolder) obj;
                FilteredStreamHub filteredStreamHub = this.value;
                // Optional.of throws NullPointerException on a null holder, so a null update fails
                // here instead of looking like a reset.
                filteredStreamHub.subject.onNext(Optional.of(holder));
                return;
            default:
                // Any event from the session hub resets the value to empty.
                FilteredStreamHub owner = this.value;
                owner.subject.onNext(Optional.empty());
                return;
        }
    }
}
