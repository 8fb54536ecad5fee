/*
 * Holds the consumer for incoming messages, a backlog that tracks the last processed id, and the
 * stream state in an AtomicReference so it can be swapped across threads. resume copies the last
 * message id of the current state into the backlog, inside a Completable.
 */
package stream;

import app.log.BaseLogger;
import backlog.BacklogContext;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.concurrent.atomic.AtomicReference;
import protocol.Message;

/**
 * The receiving end of a numbered message stream: it hands each message to its consumer, keeps its
 * backlog, and resumes from the state it was given.
 */
public final class StreamReceiver {
    public final AtomicReference<StreamState> state = new AtomicReference<>();
    public final BacklogContext backlog = new BacklogContext();
    public final BaseLogger log = BaseLogger.forClass(StreamReceiver.class);
    public final Consumer<Message> consumer;

    public StreamReceiver(Consumer<Message> consumer) {
        this.consumer = consumer;
    }

    /** Continues after the last message of the state: messages up to it count as processed. */
    public Completable resume() {
        return Completable.o(() -> {
            StreamState current = state.get();
            // With no state set yet, the backlog is left as it is; a state whose lastMessageId is
            // null writes null into it.
            if (current != null) {
                backlog.lastProcessedId = current.lastMessageId;
            }
        });
    }
}
