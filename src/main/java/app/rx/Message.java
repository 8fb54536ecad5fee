/*
 * A single callback that receives a MessageHandler from the activity.
 */
package app.rx;

import app.messaging.MessageHandler;

/**
 * A listener of a dialog activity: it takes what the activity dispatches.
 */
public interface Message {
    void deliver(MessageHandler handler);
}
