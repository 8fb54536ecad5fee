/*
 * An immutable pair of an envelope and the channel it came on; both are held as plain Objects.
 */
package stream;

/**
 * An envelope of messages received on a channel, waiting to be processed.
 */
public final class EnvelopeTask {
    public final Object envelope;
    public final Object channel;

    public EnvelopeTask(Object envelope, Object channel) {
        this.envelope = envelope;
        this.channel = channel;
    }
}
