/*
 * A one-constant enum naming the approval question a screen can raise.
 */
package app.screenevents;

/**
 * What a screen asks of the driver about an approval.
 */
public enum ApprovalRequirement {
    CONFIRM_APPROVAL_REQUIRED,
}
