package main;

/**
 * One main screen action: its kind and a payload whose type depends on the kind.
 */
public final class MainEvent extends action.BaseAction {

    public MainEvent(MainAction type, Object payload) { super(type, payload); }
}
