package messages;

/**
 * A message that arrived for a message stream.
 */
public interface IncomingMessage {
}
