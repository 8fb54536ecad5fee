/*
 * One callback through which a presenter passes each of its actions upward.
 */
package handlers;

/**
 * Takes a page presenter's actions (base.BasePresenter): its parent, which decides what they do.
 */
public interface ActionSink {
    void onAction(Object action);
}
