/*
 * Gives access to a ListAdapter through getAdapter.
 */
package app.dropoff;

import app.adapters.ListAdapter;

public interface LocationAdapterProvider {
    ListAdapter getAdapter();
}
