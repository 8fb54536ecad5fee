/*
 * Defines both directions between a presenter and its view side: posted events come in through
 * handleAction, and user actions go out through createEventStream.
 */
package app.processor;

import io.reactivex.rxjava3.core.Observable;

/**
 * The view side of a presenter (PresenterBase.createProcessor): it shows what the presenter posts
 * (handleAction) and turns the screen's input into the presenter's actions (createEventStream).
 */
public interface Processor {
    Observable<?> createEventStream();

    void handleAction(action.Action action);
}
