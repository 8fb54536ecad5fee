/*
 * One flag method decides whether a message goes to subscribers.
 */
package app.bus;

/**
 * A message of the local bus; only messages that report shouldPublish reach subscribers.
 */
public interface BusMessage {

    boolean shouldPublish();
}
