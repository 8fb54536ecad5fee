/*
 * Tags a payload with an EntryType through BaseAction and adds nothing else.
 */
package entries;

/**
 * One typed stored entry: its kind and a payload whose type depends on the kind.
 */
public final class TypedEntry extends action.BaseAction {

    public TypedEntry(EntryType type, Object payload) { super(type, payload); }
}
