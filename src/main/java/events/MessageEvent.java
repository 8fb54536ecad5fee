/*
 * Tags a payload with a MessageEventType through BaseAction and adds nothing.
 */
package events;

/**
 * One message event: its kind and a payload whose type depends on the kind.
 */
public final class MessageEvent extends action.BaseAction {

    public MessageEvent(MessageEventType type, Object payload) { super(type, payload); }
}
