package actions;

/**
 * One profile item: its kind and a payload whose type depends on the kind.
 */
public final class ProfileItemInflater extends action.BaseAction {

    public ProfileItemInflater(ProfileItemHolderCreator type, Object payload) { super(type, payload); }
}
