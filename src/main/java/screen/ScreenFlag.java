/*
 * A mutable boolean holder with a public field and a setter; it notifies no one on change.
 */
package screen;

/**
 * A flag of a screen model that its model sets when it binds a view (BaseScreenModel's
 * readOnlyProperty and editableProperty).
 */
public final class ScreenFlag {
    public boolean value;

    public final void setValue(boolean value) {
        this.value = value;
    }
}
