/*
 * Holds an empty raw LinkedList; the constructor throws on a null owner but keeps nothing.
 */
package cardcache;

import java.util.LinkedList;

import queue.QueueOwner;

public final class CardQueue {

    public final LinkedList queue;

    {
        queue = new LinkedList<>();
    }

    public CardQueue(QueueOwner owner) {
        owner.getClass();
    }

}
