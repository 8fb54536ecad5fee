/*
 * Tags a recipient search update with its SearchViewEvent kind through BaseAction, and holds
 * nothing else.
 */
package events;

import vi.SearchViewEvent;

/**
 * One update of the recipient search screen: its kind and a payload whose type depends on the kind.
 */
public final class AccountEvent extends action.BaseAction {

    public AccountEvent(SearchViewEvent type, Object payload) { super(type, payload); }
}
