/*
 * Stores a CarInfo kind as the base action's type, with its payload.
 */
package actions;

/**
 * One car info action: its kind and a payload whose type depends on the kind.
 */
public final class CarInfoAction extends action.BaseAction {

    public CarInfoAction(CarInfo type, Object payload) { super(type, payload); }
}
