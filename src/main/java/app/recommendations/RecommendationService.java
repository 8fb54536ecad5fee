/*
 * One method: fetch takes the type and a user id and answers on an untyped Observable.
 */
package app.recommendations;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks for a recommendation of a kind for a user; the answer comes on the returned stream.
 */
public interface RecommendationService {
    Observable fetch(RecommendationType type, String userId);
}
