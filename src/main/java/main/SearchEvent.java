package main;

/**
 * One search screen action: its kind and a payload whose type depends on the kind.
 */
public final class SearchEvent extends action.BaseAction {

    public SearchEvent(SearchAction type, Object payload) { super(type, payload); }
}
