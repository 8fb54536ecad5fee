package bus;

/**
 * The session's message bus; the session controller keeps a reference to it.
 */
public class MessageBus {
}
