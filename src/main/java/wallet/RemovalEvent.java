package wallet;

/**
 * One card removal action: its kind and a payload whose type depends on the kind.
 */
public final class RemovalEvent extends action.BaseAction {

    public RemovalEvent(RemovalAction type, Object payload) { super(type, payload); }
}
