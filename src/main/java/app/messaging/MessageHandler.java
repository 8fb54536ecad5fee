package app.messaging;

/**
 * What a dialog activity hands to its listeners (a picked image's result).
 */
public interface MessageHandler {
}
