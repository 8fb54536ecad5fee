/*
 * An immutable holder of one DialogAction, set once in the constructor.
 */
package app.events;

/**
 * The event a dialog button sends: the dialog's action.
 */
public final class CarInfo {
    public final DialogAction action;

    public CarInfo(DialogAction action) {
        this.action = action;
    }
}
