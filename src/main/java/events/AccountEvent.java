package events;

/**
 * One account event: its kind and a payload whose type depends on the kind.
 */
public final class AccountEvent extends action.BaseAction {

    public AccountEvent(AccountEventType type, Object payload) { super(type, payload); }
}
