/*
 * A plain holder whose two public fields are assigned from outside; repository() returns the
 * repository field as it is, which is null until it is set.
 */
package app.router;

import com.google.android.gms.internal.measurement.l3;

/**
 * What the screens started from a card-list presenter read: the repository (its value and the
 * stream of its items) and the holder of the navigation presenter.
 */
public class RouterComponent {
    public l3 repository;
    public Object presenterHolder;

    public final l3 repository() {
        return repository;
    }
}
