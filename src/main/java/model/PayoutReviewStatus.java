package model;

/**
 * Where the review of the driver's payout details stands.
 */
public enum PayoutReviewStatus {
}
