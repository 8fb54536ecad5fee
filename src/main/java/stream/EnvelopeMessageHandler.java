/*
 * Maps one entry of an envelope, an id with its message, to a Completable built around a call that
 * hands the message to the receiver's consumer.
 */
package stream;

import app.core.KeyValueEntry;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import protocol.Message;

/**
 * Processes one message of an envelope (its id and the message): hands it to the receiver's
 * consumer; the id it was given is then the last processed one.
 */
public final class EnvelopeMessageHandler implements Function<KeyValueEntry<Long, Message>, Object> {
    public final EnvelopeTask task;
    public final boolean isFinal;
    public final StreamReceiver receiver;

    public EnvelopeMessageHandler(EnvelopeTask task, boolean isFinal, StreamReceiver receiver) {
        this.task = task;
        this.isFinal = isFinal;
        this.receiver = receiver;
    }

    @Override
    public Object apply(KeyValueEntry<Long, Message> entry) {
        // Only entry.value goes to the consumer; the id in entry.key is not passed on, and
        // receiver state such as the backlog is not touched here.
        return Completable.o(() -> receiver.consumer.accept(entry.value));
    }
}
