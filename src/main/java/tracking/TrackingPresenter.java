/*
 * Holds one public, mutable target field, which is null by default.
 */
package tracking;

/**
 * A presenter that tracks a target; null while there is none.
 */
public class TrackingPresenter {
    public Object target;
}
