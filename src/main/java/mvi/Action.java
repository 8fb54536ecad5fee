/*
 * Both type and payload are untyped Object fields fixed at construction. payload may be null, as
 * the EXIT constructors of the screen actions pass.
 */
package mvi;

/**
 * An action a screen sends its presenter: its type (an enum constant) and the payload that goes
 * with it.
 */
public class Action implements action.Action {
    public final Object type;
    public final Object payload;

    public Action(Object type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
