/*
 * Pairs a button's action object, of any type, with its label-and-style spec; both are fixed at
 * construction.
 */
package buttons;

/**
 * A dialog button: what it does and how it looks.
 */
public final class ButtonAction {
    public final Object action;
    public final ButtonSpec spec;

    public ButtonAction(Object action, ButtonSpec spec) {
        this.action = action;
        this.spec = spec;
    }
}
