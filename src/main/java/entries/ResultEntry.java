/*
 * Tags a payload with a ResultKey through BaseAction and adds no state of its own.
 */
package entries;

/**
 * One stored result entry: its kind and a payload whose type depends on the kind.
 */
public final class ResultEntry extends action.BaseAction {

    public ResultEntry(ResultKey type, Object payload) { super(type, payload); }
}
