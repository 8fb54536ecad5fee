/*
 * Pairs an ApprovalRequirement with a payload by passing both unchanged to BaseAction.
 */
package app.screenevents;

/**
 * One approval requirement with the data that goes with it.
 */
public final class ApprovalRequirementEvent extends action.BaseAction {

    public ApprovalRequirementEvent(ApprovalRequirement type, Object payload) { super(type, payload); }
}
