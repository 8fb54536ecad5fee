/*
 * Holds the logger and the subject it is given; both are final, and nothing here rejects a null
 * subject.
 */
package app.messaging;

import app.logging.Logger;

import io.reactivex.rxjava3.subjects.p_2;

/**
 * Sends bus messages: with a subject they go out locally, without one a fallback decides.
 */
public final class MessagePublisher {

    public final Logger logger;
    public final p_2<Object> subject;

    public MessagePublisher(Logger logger, p_2<Object> subject) {
        this.logger = logger;
        this.subject = subject;
    }
}
