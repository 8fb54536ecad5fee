/*
 * Two outcomes only: the rating was sent, or sending failed.
 */
package app.rating;

/**
 * The outcome of sending a rating.
 */
public enum RatingStatus {
    SENT,
    FAILED
}
