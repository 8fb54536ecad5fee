/*
 * Pairs a SearchActionType with its payload by passing both to mvi.Action.
 */
package mj;

/**
 * An action of the recipient search screen: its type (a SearchActionType) and its payload.
 */
public final class SearchAction extends mvi.Action {
    /**
     * With no arguments it creates an EXIT action with no payload.
     */
    public SearchAction() {
        this(SearchActionType.EXIT, null);
    }

    public SearchAction(SearchActionType type, Object payload) {
        super(type, payload);
    }
}
