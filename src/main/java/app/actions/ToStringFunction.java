/*
 * Gives mvi.Action the value and a null second argument, and keeps the value itself.
 */
package app.actions;

/**
 * An input of the time zone page for its presenter: the button tapped (a CustomErrorType) as its
 * value.
 */
public final class ToStringFunction extends mvi.Action {
    public final Object value;

    public ToStringFunction(Object value) {
        super(value, null);
        this.value = value;
    }
}
