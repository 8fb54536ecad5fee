/*
 * Adapts a sending function into a RatingService; each submit hands the id to the bound sender.
 */
package app.feedback;

import java.util.function.Function;

import app.rating.RatingService;

import io.reactivex.rxjava3.core.Completable;

/**
 * Sends ratings as feedback: the request for an id is made by the bound sender.
 */
public final class FeedbackRatingService implements RatingService {

    public final Function<String, Completable> sender;

    public FeedbackRatingService(Function<String, Completable> sender) {
        this.sender = sender;
    }

    public final Completable submit(String id) {
        // Returns the sender's Completable for the id unchanged; what runs and when depends on the
        // sender.
        return sender.apply(id);
    }
}
