package app.rating;

/**
 * Sends the driver's ratings.
 */
public interface RatingService {
}
