package queue;

/**
 * What a queue of pending work belongs to.
 */
public interface QueueOwner {
}
