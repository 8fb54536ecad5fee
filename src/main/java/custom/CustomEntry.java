/*
 * An entry whose kind must be a CustomKey; the kind and the payload go unchanged to BaseAction.
 */
package custom;

/**
 * One custom stored entry: its kind and a payload whose type depends on the kind.
 */
public final class CustomEntry extends action.BaseAction {

    public CustomEntry(CustomKey type, Object payload) { super(type, payload); }
}
