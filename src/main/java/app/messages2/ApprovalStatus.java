/*
 * The declared order fixes the ordinals, NOT_SUBMITTED 0 through REJECTED 3.
 */
package app.messages2;

/**
 * Where the driver's documents stand with the operator.
 */
public enum ApprovalStatus {
    NOT_SUBMITTED,
    PENDING,
    APPROVED,
    REJECTED
}
