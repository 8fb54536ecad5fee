/*
 * It has a single abstract method, so a constructor reference such as AccountStatusMessage::new
 * can serve as the factory.
 */
package protocol;

/** Makes a new empty message; a registry holds one per message id. */
public interface MessageFactory {
    Message create();
}
