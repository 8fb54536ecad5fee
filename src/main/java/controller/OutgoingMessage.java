/*
 * Wraps any payload immutably; BaseController.post sends it only when it is a Message.
 */
package controller;

/**
 * Something the session posts to the server without waiting for an answer.
 */
public class OutgoingMessage {
    public final Object payload;

    public OutgoingMessage(Object payload) {
        this.payload = payload;
    }
}
