/*
 * Holds an action's type and payload. The type is stored twice, in eventType and type, so readers
 * of either field and of getType all get the same object. getData returns the payload unchanged.
 */
package action;

/**
 * An action made of its type (an enum constant) and a payload whose type depends on it.
 */
public class BaseAction implements Action {
    public final Object eventType;
    /** The type, as a page presenter reads it (base.BasePresenter.handleEvent). */
    public final Object type;
    public final Object payload;

    public BaseAction(Object eventType, Object payload) {
        this.eventType = eventType;
        this.type = eventType;
        this.payload = payload;
    }

    /** The type and the payload, as the screen presenters read them (type, data). */
    public final Object getType() {
        return eventType;
    }

    public final Object getData() {
        return payload;
    }
}
