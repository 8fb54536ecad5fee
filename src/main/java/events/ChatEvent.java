/*
 * Tags a payload with a ChatEventType through BaseAction and adds nothing.
 */
package events;

/**
 * One chat event: its kind and a payload whose type depends on the kind.
 */
public final class ChatEvent extends action.BaseAction {

    public ChatEvent(ChatEventType type, Object payload) { super(type, payload); }
}
