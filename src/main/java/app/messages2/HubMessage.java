package app.messages2;

/**
 * A message that an event hub hands to its listeners.
 */
public interface HubMessage {
}
