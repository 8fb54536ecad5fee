/*
 * Passes a ProfileItemHolderCreator kind as the type, and the typed text as the payload, to the
 * base action.
 */
package actions;

/**
 * An event of a form's license input: its kind (ProfileItemHolderCreator) and a payload whose type
 * depends on the kind (LICENSE_CHANGED: the text typed).
 */
public final class ProfileItemInflater extends action.BaseAction {

    public ProfileItemInflater(ProfileItemHolderCreator type, Object payload) { super(type, payload); }
}
