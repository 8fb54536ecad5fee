/*
 * Single-method callback: implementers get each new state through onChanged as a plain Object and
 * cast it themselves.
 */
package app.observers;

/**
 * Observes a StateHolder's value.
 */
public interface StateObserver {
    void onChanged(Object state);
}
