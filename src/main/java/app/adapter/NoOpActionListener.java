/*
 * Ignores action clicks and adds nothing to the other callbacks.
 */
package app.adapter;

public final class NoOpActionListener implements ItemActionListener {
    @Override public void onActionClicked() { }

}
