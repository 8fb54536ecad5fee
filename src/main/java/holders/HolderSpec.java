/*
 * Adds only a constructor, which narrows the action's type to HolderType and hands type and
 * payload to BaseAction.
 */
package holders;

/**
 * A form's own event (app.dispatch3.BiFunctionFactory 2): its kind and a payload whose type
 * depends on the kind (CUSTOM: the custom input's event, actions.ProfileItemInflater).
 */
public final class HolderSpec extends action.BaseAction {

    public HolderSpec(HolderType type, Object payload) { super(type, payload); }
}
