package mj;

/**
 * An action of the recipient search screen: its type and its payload.
 */
public final class SearchAction {
    public final SearchActionType type;
    public final Object payload;

    /**
     * With no arguments it creates an EXIT action with no payload.
     */
    public SearchAction() {
        this(SearchActionType.EXIT, null);
    }

    public SearchAction(SearchActionType type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
