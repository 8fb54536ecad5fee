/*
 * Adds a text getter to the library action, so a handler reads typed text without unpacking the
 * payload.
 */
package app.processor;

/**
 * What the view side of a presenter (its Processor) sends the presenter: an event of the screen
 * (its type and payload, app.events.ViewEvent); a typed text comes as the payload's text.
 */
public interface Action extends action.Action {
    String getPayloadText();
}
