package holders;

/**
 * One list holder: its kind and a payload whose type depends on the kind.
 */
public final class HolderSpec extends action.BaseAction {

    public HolderSpec(HolderType type, Object payload) { super(type, payload); }
}
