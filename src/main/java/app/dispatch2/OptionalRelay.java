package app.dispatch2;

import java.util.Optional;

import app.messages2.Kind17Message;

/**
 * Callback for StreamHub: id 0 wraps an order state update in a present Optional, and any other id
 * publishes an empty Optional.
 */
public final class OptionalRelay implements io.reactivex.rxjava3.functions.f_2 {
    // Selects which of the bundled callbacks runs.
    public final int id;
    public final StreamHub value;

    public OptionalRelay(StreamHub streamHub, int i) {
        this.id = i;
        this.value = streamHub;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                Kind17Message update = (Kind17Message) obj;
                StreamHub streamHub = this.value;
                // Wrapping keeps the subject's element type as Optional, so subscribers can tell
                // "no value" from a real update.
                streamHub.subject.onNext(Optional.of(update));
                return;
            default:
                // Any event from the session hub resets the value to empty.
                StreamHub owner = this.value;
                owner.subject.onNext(Optional.empty());
                return;
        }
    }
}
