/*
 * An entry whose kind must be a ValueKey; the kind and the payload go unchanged to BaseAction.
 */
package custom;

/**
 * One stored value entry: its kind and a payload whose type depends on the kind.
 */
public final class ValueEntry extends action.BaseAction {

    public ValueEntry(ValueKey type, Object payload) { super(type, payload); }
}
